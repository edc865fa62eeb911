/*
 * Encrypts and decrypts files with AES under two separate schemes that cannot read each other's
 * output. aesCipher hashes a key string with MD5 and runs AES/CFB without padding over
 * FileChannels, using a zero-filled IV, and reports success as a boolean. encryptFile and
 * decryptFile share initAESCipher, which uses the key string's bytes directly with
 * AES/CBC/PKCS5Padding and a fixed IV. Both stream 1024-byte buffers and return the output File
 * whether or not anything was written.
 */
package com.tencent.ysdk.shell.module.hades.impl.request;

import com.tencent.ysdk.shell.libware.encrypt.MD5;
import com.tencent.ysdk.shell.libware.file.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

	private static final String TAG=AESHelper.class.getSimpleName();
	/**
	 * These 16 ASCII characters give the 16 bytes that initAESCipher uses as its CBC IV.
	 */
	private static final String VIPARA = "0102030405060708" ;  


	/**
	 * 文件AES加解密
	 * @param file_input 输入文件
	 * @param file_output 输出文件
	 */
	public boolean aesCipher(int type, File file_input, File file_output , String raw_key){
		if(type != Cipher.ENCRYPT_MODE && type!= Cipher.DECRYPT_MODE){
			return false;
		}
		FileChannel in = null;
		FileChannel out = null;
		try {
			Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");  
			byte[] raw  = getRawKey(raw_key);
			in = new RandomAccessFile(file_input, "r").getChannel();  
			out = new RandomAccessFile(file_output, "rw").getChannel(); 
			// The IV is a zero-filled array of the cipher's block size, which is 16 for AES, so
			// the same raw_key always starts from the same state.
			cipher.init(type, new SecretKeySpec(raw, "AES"), new IvParameterSpec(new byte[cipher.getBlockSize()])); 
			ByteBuffer buf = ByteBuffer.allocate(1024);  
			while (in.read(buf) != -1) {  
				buf.flip();  
				byte[] temp = new byte[buf.remaining()];  
				buf.get(temp, 0, temp.length);  
				// doFinal on each chunk resets the cipher to its initial IV, so each chunk is
				// transformed on its own. Decryption therefore needs the same chunk boundaries.
				// CFB without padding keeps the length, so a 2500-byte input read as 1024, 1024
				// and 452 bytes gives 2500 bytes out.
				byte[] data = cipher.doFinal(temp);
				out.write(ByteBuffer.wrap(data)); 
				buf.clear();
			}  
			// Cuts off bytes left over from an earlier, longer file at the output path, because
			// "rw" mode does not shrink an existing file.
			out.truncate(out.position());

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally {
			try {
				if(in !=null){
					in.close();
				}
				if(out != null){
					out.close();
				}

			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		return true;
	}
	
	private byte[] getRawKey(String raw_key) {
		return MD5.toMD5Byte(raw_key);
	}


	/**
	 * If the input is missing or is not a regular file, the returned File is never created. A
	 * failure after the output stream opens deletes the partial output.
	 */
	public static File encryptFile(String key ,String filePath, String newFilePath) {

		File newFile = null;
		FileOutputStream outfile = null;
		FileInputStream infile = null;
		try {
			File fileRead = new File(filePath);
			newFile = new File(newFilePath);
			//判断文件是否存在
			if (!fileRead.exists() || !fileRead.isFile()) {
				return newFile;
			}else{
				//如果创建文件的父路径不存在，则先创建父路径
				if(newFile.getParentFile() != null && !newFile.getParentFile().exists()){
					newFile.getParentFile().mkdirs();
				}
				newFile.createNewFile();//新建文件
			}

			infile = new FileInputStream(fileRead);
			outfile = new FileOutputStream(newFile);
			Cipher c = initAESCipher(key,Cipher.ENCRYPT_MODE);
			// CipherInputStream encrypts as it is read and adds PKCS5 padding at the end of the
			// stream, so 20 input bytes become 32.
			CipherInputStream cis = new CipherInputStream(infile,c);

			byte[] buffer=new byte[1024];
			int l= -1;
			while((l=cis.read(buffer))!=-1){

				outfile.write(buffer, 0, l);
				outfile.flush();
			}

			cis.close();
		} catch (Exception e) {
			Logger.d(TAG, "Error:="+e.getMessage());
			if (outfile!=null) newFile.delete();
		}finally {
			try {
				if (outfile!=null) {
					outfile.close();
				}
				if( infile!=null){
					infile.close();
				}

			} catch (Exception e2) {
			}
		}
		return newFile;
	}


	public static File decryptFile(String key,String filePath, String newFilePath){

		File newFile = null;
		FileOutputStream outfile = null;
		FileInputStream infile = null;
		try {
			File fileRead = new File(filePath);
			newFile = new File(newFilePath);
			//判断文件是否存在
			if (!fileRead.exists() || !fileRead.isFile()) {
				return newFile;
			}else{
				//如果创建文件的父路径不存在，则先创建父路径
				if(newFile.getParentFile() != null && !newFile.getParentFile().exists()){
					newFile.getParentFile().mkdirs();
				}
				newFile.createNewFile(); //新建文件
			}

			infile = new FileInputStream(fileRead);
			outfile = new FileOutputStream(newFile);
			Cipher c = initAESCipher(key, Cipher.DECRYPT_MODE);
			CipherOutputStream cos = new CipherOutputStream(outfile,c);

			byte[] buffer=new byte[1024];
			int l= -1;
			// Each chunk goes through cos into outfile. cos is never closed, so the final block is
			// produced below.
			while((l=infile.read(buffer))>=0){
				cos.write(buffer, 0, l);
			}

			// doFinal removes the padding and writes the last block straight to outfile. A wrong
			// key or a corrupt input usually throws here, and the output is then deleted.
			outfile.write(c.doFinal());
		} catch (Exception e) {
			Logger.d(TAG, "error:"+e.getMessage());
			if (outfile!=null) newFile.delete();
		}finally {
			try {
				if (outfile!=null) {
					outfile.close();
				}
				if( infile!=null){
					infile.close();
				}

			} catch (Exception e2) {
			}
		}
		return newFile;
	}

	/**
	 * The key string's bytes are used as they are, so their length must be 16, 24 or 32. On any
	 * setup failure the method logs the error and returns null.
	 */
	private static Cipher initAESCipher(String key,int mode){
		Cipher cipher = null;
		try {
			IvParameterSpec iv = new IvParameterSpec(VIPARA.getBytes());
			SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(mode, keySpec,iv);
		} catch (Exception e) {
			Logger.d(TAG, "init error"+e.getMessage());
		}
		return cipher;
	}



}
