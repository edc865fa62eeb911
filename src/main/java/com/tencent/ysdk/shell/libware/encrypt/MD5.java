/*
 * Hashes a string's UTF-8 bytes with MD5 into a 16-byte digest, rethrowing the checked
 * missing-algorithm exception as an unchecked IllegalStateException.
 */
package com.tencent.ysdk.shell.libware.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	public static byte[] toMD5Byte(String str) {
		try {
			return MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
