/*
 * Draws a cloud-layer sphere using handles from an OpenGLEarth, picked by an index into its handle
 * arrays. Unlike the base draw, it enables face culling for this call only, reads only the
 * client-side arrays and also sends the eye position. textureIds[0] must exist and eyePos must be
 * set.
 */
package com.sollazo.mobileobservatorypro.opengl2;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;

public class OpenGLSphereClouds extends OpenGLSphere {

    /**
     * index selects one entry in each of the owner's handle arrays, so each array needs at least
     * index + 1 entries.
     */
    public void draw(OpenGLEarth owner, int index) {
        GLES20.glUniform4fv(owner.mColorHandle[index], 1, this.color, 0);
        GLES20.glEnable(GLES20.GL_CULL_FACE);     
    	GLES20.glCullFace(cullFace);
    	// Set the active texture unit to texture unit 0.
        GLES20.glUniform1i(owner.mTextureUniformHandle[index], 0); 
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);        

    	((Buffer) vertexData).position(0);
	 	GLES20.glVertexAttribPointer(owner.mPositionHandle[index], 3, GLES20.GL_FLOAT, false, 0, vertexData);                    
	 	GLES20.glEnableVertexAttribArray(owner.mPositionHandle[index]);
	 	((Buffer) normalData).position(0);
	 	GLES20.glVertexAttribPointer(owner.mNormalHandle[index], 3, GLES20.GL_FLOAT, false, 0, normalData);                    
	 	GLES20.glEnableVertexAttribArray(owner.mNormalHandle[index]);                
	 	((Buffer) textureData).position(0);
	 	GLES20.glVertexAttribPointer(owner.mTextureCoordinateHandle[index], 2, GLES20.GL_FLOAT, false, 0, textureData);                    
	 	GLES20.glEnableVertexAttribArray(owner.mTextureCoordinateHandle[index]);
    	   	    	
	 	Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
        GLES20.glUniformMatrix4fv(owner.mMVMatrixHandle[index], 1, false, modelViewMatrix, 0);
        // Multiplies the model-view matrix by the projection matrix, giving the MVP matrix in the same array.
        Matrix.multiplyMM(modelViewMatrix, 0, projectionMatrix, 0, modelViewMatrix.clone(), 0);
        GLES20.glUniformMatrix4fv(owner.mMVPMatrixHandle[index], 1, false, modelViewMatrix, 0);                
        GLES20.glUniform3f(owner.mLightPosHandle[index], lightPosInEyeSpace[0], lightPosInEyeSpace[1], lightPosInEyeSpace[2]);
        GLES20.glUniform3f(owner.mEyePosHandle[index], eyePos[0], eyePos[1], eyePos[2]);
        // The same count init stores in vertexCount, recomputed from stacks and slices; for
        // example, 20 and 20 give 800.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, (slices + 1) * 2 * (stacks - 1) + 2);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisableVertexAttribArray(owner.mPositionHandle[index]);
        GLES20.glDisableVertexAttribArray(owner.mNormalHandle[index]);                
        GLES20.glDisableVertexAttribArray(owner.mTextureCoordinateHandle[index]);
    }
}
