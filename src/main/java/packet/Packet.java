package packet;

import box.Box;
import box.RandomHolder;
import extension.PacketExtension;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Objects;

public final class Packet extends Box {

	public Packet(byte[] data) {
		super(data);
	}

	/**
	 * Layout: 1, pid (2), timestamp (8), random (2), type, size, payload, flags (2), random (2),
	 * 0, random (4). A 5-byte payload gives 29 bytes.
	 */
	public static Packet build(String pid, long timestamp, PacketPart payload, short flags, PacketExtension ext)
	        throws Exception {
		byte[] b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, ba, b11;
		b0 = new byte[]{(byte)1};
		// pid needs at least two chars, and each char keeps only its low byte.
		b1 = new byte[]{(byte)pid.charAt(0), (byte)pid.charAt(1)};
		// timestamp, little-endian
		b2 = new byte[]{(byte)timestamp, (byte)(timestamp >> 8), (byte)(timestamp >> 16),
		                (byte)(timestamp >> 24), (byte)(timestamp >> 32),
		                (byte)(timestamp >> 40), (byte)(timestamp >> 48),
		                (byte)(timestamp >> 56)};
		byte[] r;
		SecureRandom random;
		if ((random = RandomHolder.random) == null) {
			// create the shared generator on first use
			synchronized (RandomHolder.class) {
				if (RandomHolder.random == null) {
					RandomHolder.random = new SecureRandom();
				}
			}
			random = RandomHolder.random;
		}
		random.nextBytes(r = new byte[2]);
		b3 = r;
		// populate must run before type, size and payload are read below.
		payload.populate();
		b4 = new byte[]{payload.type};
		b5 = new byte[]{payload.size};
		// Cloned so later changes to the part's array leave this packet unchanged.
		b6 = payload.payload.clone();
		// Flags are little-endian, low byte first.
		b7 = new byte[]{(byte)flags, (byte)(flags >> 8)};
		if ((random = RandomHolder.random) == null) {
			synchronized (RandomHolder.class) {
				if (RandomHolder.random == null) {
					RandomHolder.random = new SecureRandom();
				}
			}
			random = RandomHolder.random;
		}
		random.nextBytes(r = new byte[2]);
		b8 = r;
		b9 = new byte[]{0};
		// A null ext throws NullPointerException here, before any bytes are joined.
		Objects.requireNonNull(ext);
		ba = new byte[0];
		if ((random = RandomHolder.random) == null) {
			synchronized (RandomHolder.class) {
				if (RandomHolder.random == null) {
					RandomHolder.random = new SecureRandom();
				}
			}
			random = RandomHolder.random;
		}
		random.nextBytes(r = new byte[4]);
		b11 = r;

		// concatenate all fields in order
		byte[] b = null;
		// The order of this array is the byte layout, so reordering it changes every packet.
		for (byte[] b12 : new byte[][]{b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, ba, b11}) {
			if (b == null) {
				b = Arrays.copyOf(b12, b12.length);
			} else {
				byte[] b13 = new byte[b.length + b12.length];
				System.arraycopy(b, 0, b13, 0, b.length);
				System.arraycopy(b12, 0, b13, b.length, b12.length);
				b = b13;
			}
		}
		return new Packet(b);
	}
}
