/*
 * Builds a flat ring mesh between two radii. It has 80 inner/outer vertex pairs around the circle,
 * two triangles for each neighbouring pair, a texture u that runs around the ring, and one
 * constant normal.
 */
package com.sollazo.mobileobservatorypro;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.CommonHelpers;
import unnamed.SharedHelpers;

class Ring extends Mesh{

	public Ring(float rMinimum, float rMaximum, float optimumCameraDistance, float minimumCameraDistance, float maximumArgumentOfDecimation, float r)
	{
		float[] vertices = new float[162*3];
		float[] indices = new float[162*3];
		short[] texCoords = new short[160*3];
		float[] psi = new float[108*3];
		double theta = 0;
		float sortFactor = 0;

		for (int i=0; i<(160*3); i=i+6)
		{
			// Each pass writes an inner vertex at rMinimum and then an outer one at rMaximum.
			// theta grows by π/39.5, so the 80th pair sits at 79π/39.5 = 2π and closes the ring.
			vertices[i] = (float)CommonHelpers.cosineTerm(theta, rMinimum, optimumCameraDistance);
			vertices[i+1] = (float)SharedHelpers.combineWithAngle(theta, rMinimum, minimumCameraDistance);
			vertices[i+2] = maximumArgumentOfDecimation;

			vertices[i+3] = (float)CommonHelpers.cosineTerm(theta, rMaximum, optimumCameraDistance);
			vertices[i+4] = (float)SharedHelpers.combineWithAngle(theta, rMaximum, minimumCameraDistance);
			vertices[i+5] = maximumArgumentOfDecimation;

			theta = theta + Math.PI/39.5;
		}

		// This array becomes the normal buffer, with every triple set to (0, 0, r).
		for (int i=0; i<(161*3); i=i+3)
		{
			indices[i] = 0;
			indices[i+1] = 0;
			indices[i+2] = r;
		}

		// r == 1 picks one triangle winding, and any other r uses the reverse order.
		if (r == 1.0f)
		{
			// Pair k uses vertices 2k to 2k+3 as two triangles, so 79 quads join the 80 pairs.
			for (int i=0; i<(158*3); i=i+6)
			{
				texCoords[i] = (short)sortFactor;
				texCoords[i+1] = (short)(sortFactor+1);
				texCoords[i+2] = (short)(sortFactor+3);

				texCoords[i+3] = (short)sortFactor;
				texCoords[i+4] = (short)(sortFactor+3);
				texCoords[i+5] = (short)(sortFactor+2);

				sortFactor = sortFactor+2;
			}
		}
		else
		{
			for (int i=0; i<(158*3); i=i+6)
			{
				texCoords[i] = (short)sortFactor;
				texCoords[i+1] = (short)(sortFactor+3);
				texCoords[i+2] = (short)(sortFactor+1);

				texCoords[i+3] = (short)sortFactor;
				texCoords[i+4] = (short)(sortFactor+2);
				texCoords[i+5] = (short)(sortFactor+3);

				sortFactor = sortFactor+2;
			}
		}

		float textureupdatefactor = 0;

		for (int i=0; i<(80*4); i=i+4)
		{
			// Inner vertices get v = 0 and outer ones v = 1, with u rising by 1/80 for each pair.
			psi[i] = textureupdatefactor;
			psi[i+1] = 0;

			psi[i+2] = textureupdatefactor;
			psi[i+3] = 1;

			textureupdatefactor = textureupdatefactor+(1.0f/80.0f);
		}

		setIndices(texCoords);
		setTexCoords(psi);

		// Four bytes per float, in native byte order; the position is reset so reads start at the
		// first normal.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(4 * indices.length);
		byteBuf.order(ByteOrder.nativeOrder());
		normals = byteBuf.asFloatBuffer();
		normals.put(indices);
		((Buffer) normals).position(0);

		setVertices(vertices);
	}

}
