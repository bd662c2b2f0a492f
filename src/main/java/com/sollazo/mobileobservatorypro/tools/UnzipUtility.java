/*
 * Copies the rest of the current ZipInputStream entry into a file, first creating any missing
 * parent directories. If they cannot be made, the error goes to ThrowHelper and nothing is
 * written.
 */
package com.sollazo.mobileobservatorypro.tools;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

import unnamed.ThrowHelper;

public class UnzipUtility
{
	public static void writeStreamToFile(ZipInputStream zipStream, String entry) throws IOException
	{
		File file = new File(entry);
		File par = file.getParentFile();
		if (par != null && !par.exists())
		{
			boolean result = par.mkdirs();
			if (!result)
			{
				ThrowHelper.reportError(par.getAbsolutePath(), "Failed to create directory: ");
				return;
			}
		}

		// Only the file stream is closed here, so the zip stream stays open for the next entry.
		try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
			byte[] bytesIn = new byte[4096];
			int read;

			while ((read = zipStream.read(bytesIn)) != -1) {
				bos.write(bytesIn, 0, read);
			}
		}
	}

}
