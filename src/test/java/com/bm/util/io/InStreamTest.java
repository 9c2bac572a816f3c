/*
 * Checks InStream against bytes written by java.io.DataOutputStream: big-endian numbers and UTF
 * strings with a 2-byte length. Covers each primitive read, UTF strings including the empty one,
 * bulk reads with an offset, reset to the start, skip clamped at the end, and the exceptions for
 * short data and for use after close.
 */
package com.bm.util.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;

import org.junit.Test;

/** Job 14: InStream reads what the C++ side writes, big-endian. */
public class InStreamTest {
	@Test
	public void readsPrimitivesAndUtfThenResets() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		data.writeByte(1);
		data.writeByte(-7);
		data.writeShort(-2);
		data.writeInt(123456);
		data.writeFloat(1.5f);
		data.writeDouble(-2.25);
		data.writeLong(1L << 40);
		data.writeUTF("百度 bm");
		data.writeUTF("");
		data.write(new byte[] { 9, 8, 7 });
		byte[] bytes = out.toByteArray();

		InStream is = new InStream(bytes);
		// The byte written as 1 reads back as true.
		assertTrue(is.readBoolean());
		assertEquals(-7, is.readByte());
		assertEquals(-2, is.readShort());
		assertEquals(123456, is.readInt());
		assertEquals(1.5f, is.readFloat(), 0f);
		assertEquals(-2.25, is.readDouble(), 0);
		assertEquals(1L << 40, is.readLong());
		assertEquals("百度 bm", is.readUTF());
		assertEquals("", is.readUTF());
		byte[] tail = new byte[3];
		assertEquals(3, is.read(tail));
		assertArrayEquals(new byte[] { 9, 8, 7 }, tail);
		// After reset, available() is again the full length.
		assertEquals(0, is.available());
		is.reset();
		assertEquals(bytes.length, is.available());
		byte[] head = new byte[4];
		// Two bytes land at offsets 1 and 2 of head, so 1 and -7 sit between two untouched zeros.
		assertEquals(2, is.read(head, 1, 2));
		assertArrayEquals(new byte[] { 0, 1, -7, 0 }, head);
	}

	@Test
	public void readBooleanIsTrueOnlyForPositiveBytes() throws IOException {
		InStream is = new InStream(new byte[] { 0, -1, 2 });
		assertFalse(is.readBoolean());
		assertFalse(is.readBoolean());
		assertTrue(is.readBoolean());
	}

	@Test(expected = BufferUnderflowException.class)
	public void readUtfLongerThanItsBytesThrows() throws IOException {
		// The length prefix says 5 but only 2 bytes follow, which gives BufferUnderflowException
		// rather than EOFException.
		new InStream(new byte[] { 0, 5, 'a', 'b' }).readUTF();
	}

	@Test
	public void skipStopsAtTheLimit() throws IOException {
		InStream is = new InStream(new byte[12]);
		// skip returns the count actually skipped: 10 of 12, then only the 2 left although 5 were
		// asked for.
		assertEquals(10, is.skip(10));
		assertEquals(2, is.skip(5));
		assertEquals(0, is.available());
	}

	@Test(expected = NullPointerException.class)
	public void readAfterCloseThrows() throws IOException {
		InStream is = new InStream(new byte[4]);
		is.close();
		// Any read after close throws NullPointerException.
		is.readInt();
	}
}
