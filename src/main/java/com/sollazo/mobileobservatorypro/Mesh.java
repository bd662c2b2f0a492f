/*
 * Copies float and short arrays into direct, native-ordered NIO buffers for vertex positions,
 * texture coordinates and indices, which callers then read from the public fields. Each setter
 * replaces the previous buffer and rewinds the new one to position 0, so reading starts at the
 * first element.
 */
package com.sollazo.mobileobservatorypro;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class Mesh
{
	public FloatBuffer vertices;
	public FloatBuffer texCoords = null;
	public FloatBuffer normals  = null;
	public ShortBuffer indices  = null;

	public Mesh()
	{
	}

	public final void setIndices(short vertices[])
	{
		// Six indices need a 12-byte buffer, and after put the position sits at 6, hence the
		// rewind.
		ByteBuffer buf = ByteBuffer.allocateDirect(vertices.length * 2);// short
																		// 2bytes,float
																		// 4bytes
		buf.order(ByteOrder.nativeOrder());
		indices = buf.asShortBuffer();

		indices.put(vertices);
		((Buffer) indices).position(0);
	}

	public final void setVertices(float vertices[])
	{
		ByteBuffer buf = ByteBuffer.allocateDirect(vertices.length * 4);// short
																		// 2bytes,float
																		// 4bytes
		buf.order(ByteOrder.nativeOrder());
		this.vertices = buf.asFloatBuffer();

		this.vertices.put(vertices);
		((Buffer) this.vertices).position(0);
	}

	public final void setTexCoords(float vertices[])
	{
		ByteBuffer buf = ByteBuffer.allocateDirect(vertices.length * 4);// short
																		// 2bytes,float
																		// 4bytes
		buf.order(ByteOrder.nativeOrder());
		texCoords = buf.asFloatBuffer();
		texCoords.put(vertices);
		((Buffer) texCoords).position(0);
	}

}
