// Stand-in for FML's PacketDispatcher (the host can't be had from a registry).
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.packet.Packet;

public class PacketDispatcher {
    private static final Map<Integer, List<Packet>> QUEUED = new HashMap<Integer, List<Packet>>();

    public static void sendPacketToAllInDimension(Packet packet, int dimension) {
        List<Packet> packets = QUEUED.get(dimension);
        if (packets == null) {
            packets = new ArrayList<Packet>();
            QUEUED.put(dimension, packets);
        }
        packets.add(packet);
    }

    /** Returns and clears the packets queued for the dimension. */
    public static List<Packet> takePackets(int dimension) {
        List<Packet> packets = QUEUED.remove(dimension);
        return packets == null ? new ArrayList<Packet>() : packets;
    }
}
