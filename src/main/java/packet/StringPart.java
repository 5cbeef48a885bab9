package packet;

public final class StringPart extends PacketPart {
	public final String data;

	public StringPart(String data) {
		this.data = data;
	}

	@Override
	public void populate() throws Exception {
		super.type = 0x01;
		// size keeps only the low byte of the UTF-8 length, so 300 bytes gives 44.
		super.size = (byte)(super.payload = data.getBytes("UTF-8")).length;
	}
}
