package app.ui2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.InputFilter
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.bitmap.BitmapPoolCallbacks
import app.callbacks.Constants
import app.encoder.EncodeOptions
import app.encoder.ResourceEncoder
import app.function.DataClassProvider
import app.geometry.PointHolder
import app.gifdecoder.ByteBufferSource
import app.gifio.GifWriter
import app.glidemodule.GlideModelLoader
import app.gradient.ColorGradient
import app.imaging.BitmapDecodeCallback
import app.imaging.RoundRectDrawer
import app.json.JsonParseException
import app.json.JsonReader
import app.loader.ExternalLoader
import app.loader.LoaderFactoryProvider
import app.loader.ModelLoaderFactory
import app.loader.ModelRegistry
import app.loader.ResourceLoader
import app.loader.StreamLoader
import app.loader.StreamSource
import app.loader.UriLoader
import app.module.Releasable
import app.navigation.NavigationEvent
import app.navigation.NavigationListener
import app.opener.OpenerWrapper
import app.parser.ContextValueProvider
import app.request.LoaderFactory
import app.request.ModelOptions
import app.request.ModelSource
import app.resource.Installer
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashSet
import java.util.TreeMap

open class AppPreferences : NavigationListener, DataClassProvider, LoaderFactory, LoaderFactoryProvider,
    ResourceLoader, RoundRectDrawer, ResourceEncoder, ContextValueProvider, BitmapDecodeCallback, Releasable,
    ObjectConstructor<Any> {

    @JvmField
    var value: Int = 0

    constructor(value: Int) {
        this.value = value
    }

    /**
     * Only one instance may be built through this constructor; getInstance3 is the path that
     * creates and stores it.
     */
    constructor(context: Context) {
        if (AppPreferences.instance != null) {
            throw RuntimeException("Use getInstance() method to get the single instance of this class.")
        }
        // The preferences file name depends on Constants.PROD_SERVER. saveInt and saveString write
        // to whichever file was opened here.
        if (!Constants.PROD_SERVER) {
            AppPreferences.prefs = context.applicationContext.getSharedPreferences(
                "AOIAppPref",
                Context.MODE_PRIVATE
            )
        } else {
            AppPreferences.prefs = context.applicationContext.getSharedPreferences(
                "AOIAppPrefQA",
                Context.MODE_PRIVATE
            )
        }
    }

    constructor()

    fun setAnimated(b: Boolean) {

    }

    fun setLoggingEnabled(b: Boolean) {

    }

    fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    fun applyKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    fun wrapInputConnection(conn: InputConnection?, editorInfo: EditorInfo?): InputConnection? {
        return conn
    }

    fun applyTransformation(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    fun setClickable(b: Boolean) {

    }

    fun setDebugMode(b: Boolean) {

    }

    fun resetState() {

    }

    fun clearState() {

    }

    fun isTracking(): Boolean {
        return false
    }

    fun isDebugBuild(): Boolean {
        return false
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun apply(input: Any?): Any? {
        return null
    }

    override fun onNavigate(event: NavigationEvent?, flag: Boolean) {

    }

    override fun accepts(event: NavigationEvent?): Boolean {
        return false
    }

    /**
     * The value field selects the factory: 22 wraps this instance, 24 builds Uri to
     * AssetFileDescriptor, and anything else builds a stream loader. The last two need a non-null
     * registry.
     */
    override fun buildLoaderFactory(registry: ModelRegistry?): ModelLoaderFactory {
        return when (value) {
            22 -> ExternalLoader(OpenerWrapper(this, 14), 0)
            24 -> UriLoader(registry!!.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            else -> StreamLoader(registry!!.build(StreamSource::class.java, InputStream::class.java))
        }
    }

    override fun createLoader(
        glide: Glide?,
        source: ModelSource?,
        options: ModelOptions?,
        context: Context?,
    ): RequestManager {
        return GlideModelLoader(glide, source, options, context)
    }

    /**
     * Value 0 yields a TreeMap with sorted keys; any other value yields an insertion-ordered
     * LinkedHashSet.
     */
    override fun construct(): Any {
        return when (value) {
            0 -> TreeMap<Any, Any>()
            else -> LinkedHashSet<Any>()
        }
    }

    override fun encodeGif(
        resource: Any?,
        file: File?,
        options: EncodeOptions?,
    ): Boolean {
        // The resource must be an Installer holding a GifDrawable whose decoder is a
        // ByteBufferSource. Any other type throws ClassCastException, which is not caught here.
        val drawable = (resource as Installer).get() as GifDrawable
        var encoded: Boolean
        try {
            GifWriter.toFile(
                (drawable.state.frameLoader.gifDecoder as ByteBufferSource).rawData.asReadOnlyBuffer(),
                file
            )
            encoded = true
        } catch (e: IOException) {
            // A failed write is logged only when the tag allows WARN, and is reported as false
            // instead of thrown.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    override fun encodeBitmap(
        bitmap: Bitmap?,
        pool: BitmapPoolCallbacks?,
    ) {

    }

    /**
     * Values arrive as one flat list of floats in 0..1. The first value*4 entries are color stops;
     * any remainder is pairs of opacity position and opacity. For example [0, 1, 0, 0, 1, 0, 0, 1]
     * with value -1 gives red at 0 and blue at 1.
     */
    @Throws(JsonParseException::class)
    override fun parseGradient(
        reader: JsonReader,
        scale: Float,
    ): Any {
        val list = ArrayList<Float>()
        val token = reader.peek()
        var colorIndex = 0
        // Token 1 marks values wrapped in an array
        val isArray = token == 1
        if (isArray) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            list.add(reader.nextDouble().toFloat())
        }
        if (isArray) {
            reader.endArray()
        }
        // A value of -1 means the stop count is unknown; it is derived from the list and stored,
        // so later calls on this instance reuse it. Integer division leaves the rest for opacity,
        // e.g. 10 values give 2 color stops and 2 leftover values.
        if (value == -1) {
            value = list.size / 4
        }
        val pointCount = value
        val positions = FloatArray(pointCount)
        val colors = IntArray(pointCount)
        var index = 0
        var red = 0
        var green = 0
        // Each color stop is position, red, green, blue
        while (index < value * 4) {
            val point = index / 4
            val component = list[index].toDouble()
            when (index % 4) {
                0 -> positions[point] = component.toFloat()
                1 -> red = (component * 255.0).toInt()
                2 -> green = (component * 255.0).toInt()
                3 -> colors[point] = Color.argb(255, red, green, (component * 255.0).toInt())
            }
            index++
        }
        var colorEnd = value * 4
        val gradient = ColorGradient(positions, colors)
        // Remaining values are opacity stops: position, opacity
        if (list.size > colorEnd) {
            val opacityCount = (list.size - colorEnd) / 2
            val opacityPositions = DoubleArray(opacityCount)
            val opacities = DoubleArray(opacityCount)
            var opacityIndex = 0
            while (colorEnd < list.size) {
                // Parity of the absolute index works because value*4 is even, so the first
                // leftover entry is always a position.
                if (colorEnd % 2 == 0) {
                    opacityPositions[opacityIndex] = list[colorEnd].toDouble()
                } else {
                    opacities[opacityIndex] = list[colorEnd].toDouble()
                    opacityIndex++
                }
                colorEnd++
            }
            // Each color's alpha is interpolated between the opacity stops around its position.
            // For example, stops (0, 0.2) and (1, 1.0) give a color at 0.5 an opacity of 0.6,
            // which becomes alpha 153.
            while (true) {
                val gradientColors = gradient.colors
                if (colorIndex >= gradientColors.size) {
                    return gradient
                }
                val color = gradientColors[colorIndex]
                val position = gradient.positions[colorIndex].toDouble()
                var stop = 1
                var alpha = 0.0
                while (true) {
                    // A position past the last opacity stop takes the last opacity.
                    if (stop >= opacityCount) {
                        alpha = opacities[opacityCount - 1] * 255.0
                        break
                    }
                    val previous = stop - 1
                    val startPosition = opacityPositions[previous]
                    val endPosition = opacityPositions[stop]
                    // Stops are scanned for the first one at or beyond the color's position, so
                    // opacity positions are expected in ascending order.
                    if (!(endPosition >= position)) {
                        stop++
                        continue
                    }
                    val startOpacity = opacities[previous]
                    val endOpacity = opacities[stop]
                    val origin = PointHolder.point
                    alpha = ((endOpacity - startOpacity) *
                        ((position - startPosition) / (endPosition - startPosition)) + startOpacity) * 255.0
                    break
                }
                // RGB is kept and only alpha is replaced; toInt truncates the fraction.
                gradientColors[colorIndex] =
                    Color.argb(alpha.toInt(), Color.red(color), Color.green(color), Color.blue(color))
                colorIndex++
            }
        }
        return gradient
    }

    @Throws(IOException::class)
    override fun closeResource(resource: Any?) {
        (resource as ParcelFileDescriptor).close()
    }

    override fun getMaxSize(context: Context?, resourceType: String?, highRes: Boolean): Int {
        return 0
    }

    @Throws(FileNotFoundException::class)
    override fun openDescriptor(file: File): ParcelFileDescriptor? {
        // The file is opened read-only; a missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getEncodeStrategy(options: EncodeOptions?): Int {
        return 1
    }

    override fun release() {

    }

    override fun drawRoundRect(
        canvas: Canvas,
        shadowPaint: Paint,
        cardBounds: RectF,
    ) {
        // The value field doubles as both the x and y corner radius.
        val radius = value.toFloat()
        canvas.drawRoundRect(cardBounds, radius, radius, shadowPaint)
    }

    override fun getVersion(context: Context?, packageName: String?): Int {
        return value
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AppPreferences? = null

        /**
         * Set only by the context constructor, so saveInt and saveString throw until getInstance3
         * has run once.
         */
        lateinit var prefs: SharedPreferences

        @JvmStatic
        fun getInstance3(context: Context): AppPreferences {
            // Double-checked locking: instance is volatile, so a thread that sees it non-null also
            // sees the fully constructed object.
            if (AppPreferences.instance == null) {
                synchronized(AppPreferences::class.java) {
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences(context)
                    }
                }
            }
            return AppPreferences.instance!!
        }

        @JvmStatic
        fun saveInt(value: Int, name: String?) {
            // commit writes synchronously on the calling thread; its success result is ignored.
            val editor: SharedPreferences.Editor = AppPreferences.prefs.edit()
            editor.putInt(name, value)
            editor.commit()
        }

        @JvmStatic
        fun saveString(name: String?, value: String?) {
            val editor: SharedPreferences.Editor = AppPreferences.prefs.edit()
            editor.putString(name, value)
            editor.commit()
        }

        @JvmStatic
        fun createFactory(owner: ViewModelOwner): ViewModelFactory {
            return ViewModelFactory(owner)
        }
    }
}
