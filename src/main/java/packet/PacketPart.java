package packet;

/**
 * Subclasses must set payload, type and size in populate before any of them is read.
 */
public abstract class PacketPart {

	public byte[] payload;
	public byte type;
	public byte size;

	public PacketPart() {
	}

	// Fills in type, size and payload.
	public abstract void populate() throws Exception;
}
