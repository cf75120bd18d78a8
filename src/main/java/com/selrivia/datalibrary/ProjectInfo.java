/*
 * Carries a total count and a list of project items across Android Parcels. Writing and reading
 * must follow the same field order: writeToParcel emits total and then the typed item list, and
 * the Parcel constructor, reached through CREATOR, reads them back in that order. Each list
 * element is handled by ItemsBean's own CREATOR.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProjectInfo implements Parcelable {

    public int total;
    public List<ItemsBean> items;

    /**
     * Reads must mirror writeToParcel exactly; reordering either side would shift every later
     * value.
     */
    protected ProjectInfo(Parcel in) {
        total = in.readInt();
        items = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    public static final Creator<ProjectInfo> CREATOR = new Creator<ProjectInfo>() {
        @Override
        public ProjectInfo createFromParcel(Parcel in) {
            return new ProjectInfo(in);
        }

        @Override
        public ProjectInfo[] newArray(int size) {
            return new ProjectInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        // writeTypedList records the list's length, or -1 when items is null, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(items);
    }

    public static class ItemsBean implements Parcelable {

        public String address;
        public double addressLat;
        public double addressLon;
        public String chinaName;
        public String country;
        public String createTime;
        public int devNum;
        public String deviceGroupImage;
        public String deviceGroupName;
        public String englishName;
        public int id;
        public String remark;
        public int timeZone;

        /**
         * Thirteen fields are read in write order: strings, then two doubles for latitude and
         * longitude, then ints; a new field must be added at the same position in both methods.
         */
        protected ItemsBean(Parcel in) {
            address = in.readString();
            addressLat = in.readDouble();
            addressLon = in.readDouble();
            chinaName = in.readString();
            country = in.readString();
            createTime = in.readString();
            devNum = in.readInt();
            deviceGroupImage = in.readString();
            deviceGroupName = in.readString();
            englishName = in.readString();
            id = in.readInt();
            remark = in.readString();
            timeZone = in.readInt();
        }

        /**
         * Used by ProjectInfo's constructor to rebuild each list element.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeDouble(addressLat);
            dest.writeDouble(addressLon);
            dest.writeString(chinaName);
            dest.writeString(country);
            dest.writeString(createTime);
            dest.writeInt(devNum);
            dest.writeString(deviceGroupImage);
            dest.writeString(deviceGroupName);
            dest.writeString(englishName);
            dest.writeInt(id);
            dest.writeString(remark);
            dest.writeInt(timeZone);
        }
    }
}
