/*
 * A null list is written as Gson's null text, and null or that text reads back as an empty list,
 * never as null.
 */
package converter

import androidx.room.TypeConverter
import com.example.chatgpt.chat.model.Message
import com.google.gson.Gson

/** Room's conversion of a conversation to the JSON text stored in its column, and back. */
class MessageTypeConvertor {
    @TypeConverter
    fun fromMessages(messages: List<Message>?): String = Gson().toJson(messages)

    @TypeConverter
    fun toMessages(json: String?): List<Message> = Gson().fromJson(json, Array<Message>::class.java)?.toList() ?: emptyList()
}
