/*
 * Builds a box mesh centered on the origin from ten vertices: a ring of five on the back face and
 * five on the front. The fifth vertex of each ring repeats the first, so the texture's horizontal
 * coordinate can run from 0 to 1 around the sides.
 */
package com.sollazo.mobileobservatorypro;

class Cube extends Mesh {

    public Cube(float width, float height, float depth) {
        float[] vertices = {
                -width/2, -height/2, -depth/2,
                width/2, -height/2, -depth/2,
                width/2, height/2, -depth/2,
                -width/2, height/2, -depth/2,
                -width/2, -height/2, -depth/2,
                -width/2, -height/2, depth/2,
                width/2, -height/2, depth/2,
                width/2, height/2, depth/2,
                -width/2, height/2, depth/2,
                -width/2, -height/2, depth/2
        };

        // Twelve triangles, two per face; for example, 6,1,2 and 2,7,6 cover the face at x =
        // +width/2.
        short[] indices = {
                2,1,0,
                4,3,2,
                6,1,2,
                2,7,6,
                7,2,3,
                3,8,7,
                8,3,4,
                4,9,8,
                5,0,1,
                1,6,5,
                5,6,7,
                7,8,9
        };

        float[] texCoords = {
                0.0f, 0.5f,
                0.25f, 0.5f,
                0.5f, 0.5f,
                0.75f, 0.5f,
                1.0f, 0.5f,
                0.0f, 0.0f,
                0.25f, 0.0f,
                0.5f, 0.0f,
                0.75f, 0.0f,
                1.0f, 0.0f
        };

        setIndices(indices);
        setVertices(vertices);
        setTexCoords(texCoords);
    }
}
