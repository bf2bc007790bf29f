/*
 * Stand-in of the fragment-stack library's extra transaction (me.yokeyword.fragmentation) for this
 * project. The app only hands it out (ISupportFragment.extraTransaction()) and calls none of its
 * options, so it carries only the fragment it belongs to.
 */
package me.yokeyword.fragmentation;

/**
 * The library's ExtraTransaction is abstract and has transaction options; this one has none.
 */
public class ExtraTransaction {

    private final ISupportFragment from;

    ExtraTransaction(ISupportFragment from) {
        this.from = from;
    }

    public ISupportFragment getFrom() {
        return from;
    }
}
