package com.sollazo.mobileobservatorypro.tools

import android.app.AlertDialog
import android.content.Context
import com.sollazo.mobileobservatory.R
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import unnamed.DialogButtonClickListener2

/**
 * IOTools contains utility functions for file IO tasks.
 */
object IOTools {
    /**
     * Deletes a file at the specified path.
     *
     * @param filename The full path of the file to be deleted.
     */
    @JvmStatic
    fun deleteFile(filename: String?) {
        // Null or empty names are ignored without touching the file system.
        if (filename == null || filename.isEmpty()) return

        try {
            // Create a File object with the specified filename
            val f = File(filename)

            // The result of delete is not checked, so a failed delete goes unreported.
            if (f.exists()) f.delete() // Delete the file if it exists
        } catch (e: Exception) {
            // Ignore exceptions
        }
    }

    /**
     * Gets the internal file path for the given context and file name.
     *
     * @param context The application context.
     * @param name    The name of the file.
     * @return The absolute path of the internal file or null if an exception occurs.
     */
    @JvmStatic
    fun getInternalFilePath(context: Context, name: String): String? {
        // The name is appended after a "/" without checks, so a name containing separators points
        // into subdirectories.
        try {
            // Construct the full file path using the context's files directory
            return context.getFilesDir().absolutePath + "/" + name
        } catch (e: Exception) {
            // Show an alert dialog in case of an error
            val builder = AlertDialog.Builder(context)

            // The dialog cannot be cancelled; only the Close button dismisses it.
            builder
                .setMessage("Read/Write Error: cannot access the internal file system. Please contact the developer at developer@mail.example.")
                .setCancelable(false)
                // Set up the negative button to close the dialog
                .setNegativeButton(context.getString(R.string.Close), DialogButtonClickListener2(2))

            // Create and show the dialog
            val alert = builder.create()
            // The dialog is shown before returning, so the caller receives null while it is on
            // screen.
            alert.show()

            // Return null if an exception occurs
            return null
        }
    }

    /**
     * Reads a list of Float values from the input stream.
     *
     * @param f The ObjectInputStream to read from.
     * @return An ArrayList containing Float values,
     * or null if an exception occurs.
     */
    @JvmStatic
    fun readFloatList(f: ObjectInputStream): ArrayList<Float?>? {
        try {
            val list = ArrayList<Float?>()
            // The format is an int count followed by that many floats, matching writeFloatList. A
            // count of zero or less gives an empty list, and a short stream returns null.
            val numRows = f.readInt() // Read the number of Float values

            for (c in 0..<numRows) {
                // Add Float values to the list
                list.add(f.readFloat()) // Read each Float
            }

            return list // Return the list of Float values
        } catch (e: Exception) {
            // Return null if an exception occurs
            return null
        }
    }

    /**
     * Writes a list of Float values to the output stream.
     *
     * @param list The list of Float values to write.
     * @param f    The ObjectOutputStream to write to.
     */
    @JvmStatic
    fun writeFloatList(list: List<Number?>, f: ObjectOutputStream) {
        try {
            // The count is written before the values, and a null element stops writing at that
            // point.
            f.writeInt(list.size) // Write the number of Float values

            for (value in list) {
                // Every value is narrowed to Float, so a Double such as 0.1 loses precision.
                f.writeFloat(value!!.toFloat()) // Write each Float value
            }
        } catch (e: Exception) {
            // Pass the error on to the caller
            throw e
        }
    }
}
