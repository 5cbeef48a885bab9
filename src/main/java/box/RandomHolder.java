package box;

import java.security.SecureRandom;

/**
 * The volatile field lets double-checked creation publish one fully built generator to every
 * thread.
 */
public final class RandomHolder {
	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	// Shared generator, created lazily by its users.
	public static volatile SecureRandom random;
}
