/*
 * Serves files bundled in the app's assets as NanoHTTPD responses, under a root folder that
 * defaults to "web". getResponse joins the root and the request path, collapses slashes, opens the
 * asset and streams it in chunks with a MIME type guessed from the suffix.
 */
package com.obtano.god.web.utils

import android.text.TextUtils
import app.util.AppUtils
import fi.iki.elonen.NanoHTTPD
import java.io.File

class AssetsWeb(rootPath: String) {
    private val assetManager = AppUtils.getAppContext().assets
    private var rootPath = "web"


    /**
     * Takes the file name's suffix from its last dot, ignoring case; unlisted suffixes and names
     * without one are sent as text/html.
     */
    private fun getMimeType(path: String): String {
        val fileType = "." + File(path).extension
        return when {
            fileType.equals(".html", true) -> {
                "text/html"
            }
            fileType.equals(".htm", true) -> {
                "text/html"
            }
            fileType.equals(".js", true) -> {
                "text/javascript"
            }
            fileType.equals(".css", true) -> {
                "text/css"
            }
            fileType.equals(".ico", true) -> {
                "image/x-icon"
            }
            fileType.equals(".jpg", true) -> {
                "image/jpg"
            }

            else -> {
                "text/html"
            }
        }

    }

    /**
     * Runs after the "web" initializer above, so a non-empty constructor argument replaces the
     * default and an empty one keeps it.
     */
    init {
        if (!TextUtils.isEmpty(rootPath)) {
            this.rootPath = rootPath
        }
    }

    fun getResponse(path: String): NanoHTTPD.Response {
        // The path is appended directly, so "/index.html" gives "web/index.html", and root "web/"
        // with "/a.js" gives "web//a.js", which the next line reduces to "web/a.js".
        var assetsPath = "${rootPath}${path}"
        assetsPath = assetsPath.replace("/+".toRegex(), File.separator);

        // A missing asset makes open throw IOException, and no response is built.
        val inputStream = assetManager.open(assetsPath)
        val fileType = getMimeType(assetsPath)
        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, fileType, inputStream)
    }
}
