/*
 * Holds one entry with staff id, name, role codes, image and a count, read from JSON, passed
 * between Android components as a Parcel, and sortable. setRoleid splits the comma-separated
 * roleid into roleidTemp, and compareTo ranks entries by the lowest leading character among those
 * parts, then by num. strRoleid and roleidTemp are excluded from JSON conversion but are written
 * to and read from a Parcel with the other fields.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoleListModel implements Parcelable, Comparable<RoleListModel> {

    @JSONField(name = "stfid")
    private String stfid;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "roleid")
    private String roleid;
    @JSONField(name = "staff_img")
    private String staffImg;
    @JSONField(name = "num")
    private int num;

    @JSONField(serialize = false, deserialize = false)
    private String strRoleid;

    @JSONField(serialize = false, deserialize = false)
    private String[] roleidTemp;

    public RoleListModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; roleidTemp is restored from the
     * parcel, not re-split from roleid.
     */
    protected RoleListModel(Parcel in) {
        stfid = in.readString();
        nameChs = in.readString();
        roleid = in.readString();
        staffImg = in.readString();
        num = in.readInt();
        roleidTemp = in.createStringArray();
        strRoleid = in.readString();
    }

    public static final Creator<RoleListModel> CREATOR = new Creator<RoleListModel>() {
        @Override
        public RoleListModel createFromParcel(Parcel in) {
            return new RoleListModel(in);
        }

        @Override
        public RoleListModel[] newArray(int size) {
            return new RoleListModel[size];
        }
    };

    /**
     * Sets each value's nameChs to its map key, which changes the map's own objects, then collects
     * them in the map's iteration order; when ListUtils reports the map empty, an empty list is
     * returned.
     */
    public static List<RoleListModel> mapToList(Map<String, RoleListModel> roleMap) {
        List<RoleListModel> dataList = new ArrayList<>();
        if (ListUtils.isNotEmpty(roleMap)) {
            for (Map.Entry<String, RoleListModel> entry : roleMap.entrySet()) {
                entry.getValue().setNameChs(entry.getKey());
                dataList.add(entry.getValue());
            }
        }
        return dataList;
    }

    /**
     * Returns the lowest leading character code among the parts, starting from '9' (57); a null or
     * empty array gives 57, and ["3","1"] gives '1' (49). A part starting with a character above
     * '9' never changes the result.
     */
    private int maxRoleSort(String[] strRole) {
        int max = '9';
        if (strRole != null && strRole.length > 0) {
            max = '9';
            for (int i = 0; i < strRole.length; i++) {
                if (max > strRole[i].charAt(0)) {
                    max = strRole[i].charAt(0);
                }
            }
        }
        return max;
    }

    public String getNameChs() {
        return nameChs;
    }

    public int getNum() {
        return num;
    }

    public String getRoleid() {
        return roleid;
    }

    public String[] getRoleidTemp() {
        return roleidTemp;
    }

    public String getStaffImg() {
        return staffImg;
    }

    public String getStfid() {
        return stfid;
    }

    public String getStrRoleid() {
        return strRoleid;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;

        // A null or empty roleid leaves roleidTemp as it was; "1,3" becomes ["1","3"].
        if (!TextUtils.isEmpty(this.roleid)) {
            roleidTemp = this.roleid.split(",");
        }
    }

    public void setRoleidTemp(String[] roleidTemp) {
        this.roleidTemp = roleidTemp;
    }

    public void setStaffImg(String staffImg) {
        this.staffImg = staffImg;
    }

    public void setStfid(String stfid) {
        this.stfid = stfid;
    }

    public void setStrRoleid(String strRoleid) {
        this.strRoleid = strRoleid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the Parcel constructor's read order field for field.
        parcel.writeString(stfid);
        parcel.writeString(nameChs);
        parcel.writeString(roleid);
        parcel.writeString(staffImg);
        parcel.writeInt(num);
        parcel.writeStringArray(roleidTemp);
        parcel.writeString(strRoleid);
    }

    @Override
    public int compareTo(RoleListModel roleListModel) {
        // Lower leading code sorts first: this with "1" against "3" gives 49 - 51 = -2, so this
        // comes first.
        int roleidResult = maxRoleSort(roleidTemp) - maxRoleSort(roleListModel.roleidTemp);
        if (roleidResult == 0) {
            // Ties go to the larger num first: num 5 against 8 returns 3, placing the entry with 8
            // ahead.
            return roleListModel.num - this.num;
        }

        return roleidResult;
    }
}
