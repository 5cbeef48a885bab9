package extension;

/** Extension of a packet; Packet.build only requires one to be given. */
public final class PacketExtension {
}
