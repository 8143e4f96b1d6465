/*
 * Decodes a source into an f0 by a mode fixed at construction: a Bitmap, an SVG read from an
 * InputStream, a Drawable, or a File. The a() check accepts every source, so b() alone decides how
 * the source is handled. b() casts the source to the type its mode expects, so a mismatched source
 * throws ClassCastException.
 */
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.f0
import com.caverock.androidsvg.SVGParseException
import com.caverock.androidsvg.g3_2
import com.caverock.androidsvg.k2_2
import com.caverock.androidsvg.l1_2
import com.caverock.androidsvg.m0_2
import com.caverock.androidsvg.w1_2
import java.io.File
import java.io.IOException
import java.io.InputStream

class a0_2(
    @JvmField val a: Int // 0 bitmap, 1 svg, 2 drawable, else file
) : r0.m_2 {
    /**
     * Every branch returns true, so for any mode value and any source the decoder reports that it
     * can handle the input.
     */
    override fun a(source: Any, options: r0.k_2): Boolean {
        return when (a) {
            0 -> {
                true
            }

            1 -> {
                true
            }

            2 -> {
                true
            }

            else -> {
                true
            }
        }
    }

    override fun b(
        source: Any, width: Int, height: Int, options: r0.k_2
    ): f0? {
        return when (a) {
            0 -> {
                z(source as Bitmap, 0)
            }

            1 -> {
                // SVG parse errors come out as IOException with the original cause kept. A
                // document with no root element throws IllegalArgumentException instead.
                val input = source as InputStream
                val svg: k2_2
                try {
                    svg = g3_2().f(input)

                    // Try to get the document's natural size
                    if (svg.c() == null) {
                        val docWidth = svg.d()
                        val docHeight = svg.b()
                        // This step only runs when svg.c() returns null, so a document that
                        // already has that value keeps it.
                        val root: w1_2 = svg.a ?: throw IllegalArgumentException("SVG document is empty")
                        // Set the viewbox so that we can use it to scale the image
                        root.o = com.caverock.androidsvg.z(0f, 0f, docWidth, docHeight)
                    }

                    val rootElement: l1_2 = svg.a ?: throw IllegalArgumentException("SVG document is empty")
                    // The requested target size is written onto the root every time. A 200 by 100
                    // request sets 200f and 100f, whatever the document's own size is.
                    rootElement.r = m0_2(width.toFloat())
                    val rootElement2: l1_2 = svg.a ?: throw IllegalArgumentException("SVG document is empty")
                    rootElement2.s = m0_2(height.toFloat())
                } catch (e: SVGParseException) {
                    throw IOException("Cannot load SVG from stream", e)
                }
                return z(svg)
            }

            2 -> {
                // A null Drawable yields a null result instead of an exception.
                val drawable = source as Drawable?
                return if (drawable != null) {
                    x0.c_2(drawable, 0)
                } else {
                    null
                }
            }

            else -> {
                y0.a_2(source as File)
            }
        }
    }
}
