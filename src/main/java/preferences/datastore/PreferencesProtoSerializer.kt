/*
 * Parses preferences proto data from an input stream through a companion function; an
 * InvalidProtocolBufferException is caught and rethrown as N.a_2 with a message and the original
 * exception.
 */
package preferences.datastore

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

public class PreferencesProtoSerializer {

    public companion object {

        @Throws(IOException::class)
        public fun parseFrom(input: InputStream): P.f_2 {
            try {
                return P.f_2.Q(input)
            } catch (e: InvalidProtocolBufferException) {
                throw N.a_2("Unable to parse preferences proto.", e)
            }
        }
    }
}
