package app.files

import app.blur.BlurHelper
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

public abstract class DirectoryListing : BlurHelper() {

    companion object {
        /** Returns all entries of [directory]. */
        @JvmStatic
        @Throws(IOException::class)
        fun listDirectory(directory: Path): List<Path> {
            // Opens a stream that matches every name against the glob "*", copies its entries into
            // a list, and `use` closes the stream even when copying throws.
            Files.newDirectoryStream(directory, "*").use { stream ->
                return stream.toList()
            }
        }
    }
}
