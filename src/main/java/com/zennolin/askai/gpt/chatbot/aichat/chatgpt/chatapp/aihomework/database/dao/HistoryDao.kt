package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel
import com.example.chatgpt.chat.model.Message

@Dao
interface HistoryDao {
    /**
     * With IGNORE, a row whose key already exists is skipped silently, not replaced.
     * updateModelByID changes existing rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveChatHistory(model: HistoryModel)

    /**
     * There is no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM history_table")
    fun getAllHistory(): MutableList<HistoryModel?>?

    // Delete a row by its ID
    @Query("DELETE FROM history_table WHERE id = :id")
    fun deleteById(id: Int)

    // Get the last four items
    @Query("SELECT * FROM history_table ORDER BY timestampId DESC LIMIT 4")
    fun getLastFourItems(): MutableList<HistoryModel?>?

    // Get the total number of items
    @Query("SELECT COUNT(*) FROM history_table")
    fun getTotalItems(): Int

    /**
     * Other columns are left as they are. An id that matches no row changes nothing.
     */
    @Query("UPDATE history_table SET timestampId = :timestampId, messages = :messages WHERE id = :id")
    fun updateModelByID(id: Int, timestampId: Long, messages: MutableList<Message?>?)


}
