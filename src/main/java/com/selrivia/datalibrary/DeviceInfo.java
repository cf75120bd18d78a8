/*
 * Holds a device list reply: a total and its items. Each item implements Parcelable so it can
 * travel in an Intent, as the "DeviceData" extra does.
 */
package com.selrivia.datalibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceInfo {

    public int total;
    public List<ItemsBean> items;

    public static class ItemsBean implements Parcelable {

        public int devaddr;
        public int devcode;
        public String devName;
        public String pn;
        public String sn;
        public int pid;
        public int status;

        /**
         * Reads fields in exactly the order writeToParcel writes them. Changing one side without
         * the other shifts every later field.
         */
        protected ItemsBean(Parcel in) {
            devaddr = in.readInt();
            devcode = in.readInt();
            devName = in.readString();
            pn = in.readString();
            sn = in.readString();
            pid = in.readInt();
            status = in.readInt();
        }

        /**
         * Used by Android to rebuild items from a parcel, for example when getParcelableExtra
         * reads a device.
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
            dest.writeInt(devaddr);
            dest.writeInt(devcode);
            dest.writeString(devName);
            dest.writeString(pn);
            dest.writeString(sn);
            dest.writeInt(pid);
            dest.writeInt(status);
        }

        @Override
        public String toString() {
            // Builds a readable summary such as "Meter pn=12 sn=3 devcode=5 devaddr=1". Null
            // strings print as "null".
            return devName + " pn=" + pn + " sn=" + sn + " devcode=" + devcode + " devaddr=" + devaddr;
        }
    }
}
