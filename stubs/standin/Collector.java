/* Stand-in for the data collector on the other end of Bluetooth LE (a device, not rebuilt): it keeps
 * a small state and answers the text protocol the screens use, and Modbus RTU read commands on its
 * notify characteristic. Reached through the FastBle stand-in (com.clj.fastble.BleManager). */
package standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Collector {
    public static final UUID SERVICE = UUID.fromString("53300001-0023-4bd4-bbd5-a6920e4c5653");
    public static final UUID RW = UUID.fromString("53300003-0023-4bd4-bbd5-a6920e4c5653");
    public static final UUID NOTIFY = UUID.fromString("53300005-0023-4bd4-bbd5-a6920e4c5653");
    /** An answer is ready this long after its command, as a device needs time to act. */
    private static final long READY_MS = 500;
    private static final int CHUNK = 20;

    public final String name;
    public final String mac;
    private final Map<Integer, String> info = new HashMap<>();
    /** Networks it can see: ssid -> {rssi, password}. */
    private final Map<String, String[]> networks = new LinkedHashMap<>();
    private final Map<Integer, Integer> registers = new HashMap<>();
    private String ssid = "Office-2G";
    private String password = "office2024";
    private String answer = "---";
    private long readyAt;
    private List<String> listChunks;
    private int listRead;

    public Collector(String name, String mac) {
        this.name = name;
        this.mac = mac;
        info.put(2, "P20240517");
        info.put(1, "STA");
        info.put(5, "V3.1.8");
        info.put(6, "H2.0");
        info.put(7, "2024-05-17");
        info.put(11, "37");
        networks.put("Office-2G", new String[]{"-45", "office2024"});
        networks.put("Workshop", new String[]{"-67", "shop#7788"});
        networks.put("Guest,Lobby", new String[]{"-81", "welcome"});
        registers.put(0x9EC6, 2305);
    }

    /** Its GATT service: one read/write characteristic and one notify characteristic. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(RW,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        return service;
    }

    /** What a read of the read/write characteristic gives now. */
    public synchronized byte[] read() {
        String text;
        if (listChunks != null) {
            if (listRead == 0) {
                text = "-----";
            } else if (listRead <= listChunks.size()) {
                text = listChunks.get(listRead - 1);
            } else {
                text = "------";
            }
            listRead++;
        } else {
            text = System.currentTimeMillis() < readyAt ? "---" : answer;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Takes a written command. A text command prepares the answer that later reads give; a Modbus
     * RTU read gives its answer for the notify characteristic, anything else gives none.
     */
    public synchronized byte[] write(byte[] data) {
        String text = new String(data, StandardCharsets.UTF_8);
        if (!text.matches("(GET|SET)-\\d+=.*")) {
            return modbus(data);
        }
        int eq = text.indexOf('=');
        int n = Integer.parseInt(text.substring(4, eq));
        String value = text.substring(eq + 1);
        listChunks = null;
        readyAt = System.currentTimeMillis() + READY_MS;
        answer = text.startsWith("GET") ? get(n) : set(n, value);
        return null;
    }

    private String get(int n) {
        switch (n) {
            case 26:
                return "26=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            case 48:
                return "48=" + diagnosis();
            case 49:
                StringBuilder list = new StringBuilder();
                for (Map.Entry<String, String[]> network : networks.entrySet()) {
                    list.append(list.length() == 0 ? "" : ",").append('[').append(network.getKey()).append(',').append(network.getValue()[0]).append(']');
                }
                listChunks = new ArrayList<>();
                for (int i = 0; i < list.length(); i += CHUNK) {
                    listChunks.add(list.substring(i, Math.min(list.length(), i + CHUNK)));
                }
                listRead = 0;
                return "49=?";
            default:
                return info.containsKey(n) ? n + "=" + info.get(n) : n + "=ERR";
        }
    }

    private String set(int n, String value) {
        if (value.isEmpty()) return n + ",ERR";
        switch (n) {
            case 41:
                ssid = value;
                return "41,OK";
            case 43:
                // A WPA2 passphrase has 8 to 63 characters.
                if (value.length() < 8 || value.length() > 63) return "43,ERR";
                password = value;
                return "43,OK";
            case 29:
                return "5".equals(value) ? "29,OK" : "29,ERR";
            default:
                return n + ",ERR";
        }
    }

    /**
     * "a,b,c": a is the signal of its network (0 when not in sight), b is 0 when it joined that
     * network with the password, c is 0 when it reaches the server through it.
     */
    private String diagnosis() {
        String[] network = networks.get(ssid);
        int signal = network == null ? 0 : 100 + Integer.parseInt(network[0]);
        boolean joined = network != null && network[1].equals(password);
        return signal + "," + (joined ? 0 : 1) + "," + (joined ? 0 : 1);
    }

    private byte[] modbus(byte[] frame) {
        if (frame.length != 8 || frame[1] != 0x03 || crc(frame, 6) != ((frame[6] & 0xFF) | (frame[7] & 0xFF) << 8)) {
            return null;
        }
        int address = (frame[2] & 0xFF) << 8 | (frame[3] & 0xFF);
        int count = (frame[4] & 0xFF) << 8 | (frame[5] & 0xFF);
        byte[] reply = new byte[5 + 2 * count];
        reply[0] = frame[0];
        reply[1] = 0x03;
        reply[2] = (byte) (2 * count);
        for (int i = 0; i < count; i++) {
            int value = registers.getOrDefault(address + i, 0);
            reply[3 + 2 * i] = (byte) (value >> 8);
            reply[4 + 2 * i] = (byte) value;
        }
        int crc = crc(reply, reply.length - 2);
        reply[reply.length - 2] = (byte) crc;
        reply[reply.length - 1] = (byte) (crc >> 8);
        return reply;
    }

    /** Modbus CRC-16 of the first length bytes. */
    static int crc(byte[] data, int length) {
        int crc = 0xFFFF;
        for (byte b : Arrays.copyOf(data, length)) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
