package com.bm.util.io;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 将byte数组封装成ByteBuffer，并提供读取数据的各种基本类型的方法
 */
public class InStream {
	ByteBuffer buffer;
	//构造方法
	public InStream(byte[] ret) {
		buffer = ByteBuffer.wrap(ret);
	}
	
	/**
	 * 重定位到0位置
	 */
	public void reset() throws IOException {
		((Buffer) buffer).position(0);
	}

	/**
	 * 读取数据到b中
	 * @param b 将要被读取的数据填入b中
	 * @return 已读的数据大小
	 * @throws IOException
	 */
	public int read(byte[] b) throws IOException {
		buffer.get(b);
		return b.length;
	}
	
	/**
	 * 读取数据到b中
	 * @param b 读取的所有数据将被填入到b中
	 * @param off 在b中开始填充数据的位置
	 * @param len 要读取数据的长度
	 * @return 已读的数据大小
	 * @throws IOException
	 */
	public int read(byte[] b, int off, int len) throws IOException {
		buffer.get(b, off, len);
		return len;
	}
	
	public boolean readBoolean() throws IOException {
		// Any negative byte reads as false, not only zero.
		return buffer.get() > 0;
	}
	
	public byte readByte() throws IOException {
		return buffer.get();
	}
	
	public short readShort() throws IOException {
		return buffer.getShort();
	}
	
	public int readInt() throws IOException {
		return buffer.getInt();
	}
	
	public float readFloat() throws IOException {
		return buffer.getFloat();
	}
	
	public double readDouble() throws IOException {
		return buffer.getDouble();
	}
	
	public long readLong() throws IOException {
		return buffer.getLong();
	}
	
	/**
	 * 带长度前缀的读取UTF8
	 * @throws IOException
	 */
	public String readUTF() throws IOException {
		// The length is a signed big-endian 16-bit prefix, so a byte count above 32767 reads as
		// negative and the array allocation throws; empty input yields an empty string.
		short length = buffer.getShort();
		byte[] strByte = new byte[length];
		buffer.get(strByte);
		return new String(strByte,"utf-8");
	}

	/**
	 * @param len 要跳过的字节数
	 * @return 已经跳过的字节数
	 */
	public int skip(int len) throws IOException {
		int remain = 0;
		int position = buffer.position() + len;
		// Skipping past the limit stops at the limit; for example position 10, limit 12, len 5
		// moves to 12 and returns 2.
		if(position > buffer.limit()) {
			remain = position - buffer.limit();
			position = buffer.limit();
		}
		((Buffer) buffer).position(position);
		return len - remain;
	}
	
	/**
	 * @return 返回剩余可读的字节数
	 */
	public int available() throws IOException {
		return buffer.remaining();
	}

	/**
	 * 关闭该流
	 */
	public void close() {
		// Every later read throws NullPointerException.
		buffer = null;
	}
}
