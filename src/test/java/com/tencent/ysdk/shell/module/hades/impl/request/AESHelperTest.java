/*
 * Checks, under Robolectric, that AESHelper turns a file into different bytes and back again with
 * the same key. aesCipher takes a cipher mode, input file, output file and key string and reports
 * success as a boolean, while encryptFile and decryptFile take paths and return the output File.
 * The tests also fix the failure cases: an unsupported mode, a missing input, a key the helper
 * cannot initialise, and decrypting a file that was never encrypted.
 */
package com.tencent.ysdk.shell.module.hades.impl.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class AESHelperTest {

	private static final String KEY = "0123456789abcdef";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Filled by input(), so input() must run before any comparison against it.
	 */
	private final byte[] plain = new byte[2500];

	private File input() throws IOException {
		// Seed 1 gives the same 2500 bytes on every run.
		new java.util.Random(1).nextBytes(plain);
		return Files.write(tmp.getRoot().toPath().resolve("plain"), plain).toFile();
	}

	private File file(String name) {
		return new File(tmp.getRoot(), name);
	}

	private static byte[] read(File file) throws IOException {
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void aesCipherGivesTheInputBackWithTheSameKeyOnly() throws IOException {
		AESHelper helper = new AESHelper();
		assertTrue(helper.aesCipher(Cipher.ENCRYPT_MODE, input(), file("sealed"), "secret"));
		assertFalse(Arrays.equals(plain, read(file("sealed"))));
		// Pre-filling with 3000 zero bytes makes the later equality check fail unless decryption
		// replaces the whole file, not just its first 2500 bytes.
		Files.write(file("opened").toPath(), new byte[3000]);
		assertTrue(helper.aesCipher(Cipher.DECRYPT_MODE, file("sealed"), file("opened"), "secret"));
		assertArrayEquals(plain, read(file("opened")));
		// A wrong key is still expected to report success, only producing bytes that differ from
		// the input.
		assertTrue(helper.aesCipher(Cipher.DECRYPT_MODE, file("sealed"), file("wrong"), "other"));
		assertFalse(Arrays.equals(plain, read(file("wrong"))));
	}

	@Test
	public void encryptFileThenDecryptFileGiveTheInputBack() throws IOException {
		// The "new" and "b" directories do not exist yet, so these calls are expected to create
		// parent directories.
		File sealed = AESHelper.encryptFile(KEY, input().getPath(), file("new/sealed").getPath());
		assertFalse(Arrays.equals(plain, read(sealed)));
		assertArrayEquals(plain, read(AESHelper.decryptFile(KEY, sealed.getPath(), file("b/opened").getPath())));
	}

	@Test
	public void badModeMissingInputAndBadKeyFail() throws IOException {
		String in = input().getPath(), out = file("out").getPath();
		assertFalse(new AESHelper().aesCipher(Cipher.WRAP_MODE, new File(in), file("out"), "secret"));
		assertEquals(file("out"), AESHelper.encryptFile(KEY, file("missing").getPath(), out));
		assertEquals(file("out"), AESHelper.decryptFile(KEY, file("missing").getPath(), out));
		assertFalse(file("out").exists());

		// A five-character key is expected to fail at initialisation and log a message starting
		// "init error" under the "AESHelper" tag.
		assertFalse(AESHelper.encryptFile("short", in, out).exists());
		assertTrue(ShadowLog.getLogsForTag("AESHelper").get(0).msg.startsWith("init error"));
		// Decrypting the unencrypted input with the right key is expected to fail and leave no
		// output file.
		assertFalse(AESHelper.decryptFile(KEY, in, out).exists());
	}
}
