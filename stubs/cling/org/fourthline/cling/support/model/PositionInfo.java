// Stand-in of Cling (org.fourthline.cling, not served) for this project: the answer of
// GetPositionInfo. Times are "HH:MM:SS" strings as the device sends them.
package org.fourthline.cling.support.model;

public class PositionInfo {

    private final long track;
    private final String trackDuration;
    private final String trackMetaData;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    public PositionInfo() {
        this(0, "00:00:00", "", "", "00:00:00", "00:00:00");
    }

    /**
     * Cling's PositionInfo also takes relCount and absCount here; this stub keeps only these six
     * values.
     */
    public PositionInfo(long track, String trackDuration, String trackMetaData, String trackURI,
                        String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackMetaData = trackMetaData;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public long getTrack() {
        return track;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getTrackMetaData() {
        return trackMetaData;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }

    public String getAbsTime() {
        return absTime;
    }

    public long getTrackDurationSeconds() {
        return toSeconds(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return toSeconds(relTime);
    }

    public long getTrackRemainingSeconds() {
        return getTrackDurationSeconds() - getTrackElapsedSeconds();
    }

    /** 0..100; 0 while the duration is unknown. */
    public int getElapsedPercent() {
        long duration = getTrackDurationSeconds();
        return duration <= 0 ? 0 : (int) (getTrackElapsedSeconds() * 100 / duration);
    }

    /** "1:02:03" gives 3723; anything unreadable 0. */
    public static long toSeconds(String time) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.split(":");
        if (parts.length != 3) {
            return 0;
        }
        try {
            return Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1].trim()) * 60
                    + (long) Double.parseDouble(parts[2].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 3723 gives "01:02:03". */
    public static String toTimeString(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    @Override
    public String toString() {
        return "(PositionInfo) Track: " + track + " RelTime: " + relTime + " Duration: " + trackDuration
                + " URI: " + trackURI;
    }
}
