package encoding

import android.util.Base64

/** Base64 codec with the given android.util.Base64 flags; [DEFAULT] (also [defaultCodec]) is the standard alphabet. */
class Base64Codec(private val flags: Int) {
    fun decode(text: CharSequence): ByteArray = Base64.decode(text.toString(), flags)

    companion object {
        @JvmField val DEFAULT = Base64Codec(Base64.DEFAULT)
        @JvmField val defaultCodec = DEFAULT

        @JvmStatic fun decode(codec: Base64Codec, text: CharSequence) = codec.decode(text)
    }
}
