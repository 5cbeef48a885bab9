package packet;

public final class EmptyPart extends PacketPart {
	public EmptyPart() {
	}

	@Override
	public void populate() {
		super.payload = new byte[0];
		super.type = 0x02;
		super.size = (byte) 0;
	}

}
