/*
 * Room data access for the scanhomework table stores chat history rows, reads all rows or the four
 * newest by dateTime, counts rows, deletes by id, and rewrites a row's messages and timestamp.
 */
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
     * A row whose primary key already exists is skipped silently rather than replaced, so changing
     * a saved chat needs updateModelByID instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveChatHistory(model: HistoryModel)

    /**
     * Has no ORDER BY, so callers get every row in no guaranteed order; an empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM scanhomework")
    fun getAllHistory(): MutableList<HistoryModel?>?

    // Delete a row by its ID
    @Query("DELETE FROM scanhomework WHERE id = :id")
    fun deleteById(id: Int)

    // Get the last four items
    @Query("SELECT * FROM scanhomework ORDER BY dateTime DESC LIMIT 4")
    fun getLastFourItems(): MutableList<HistoryModel?>?

    // Get the total number of items
    @Query("SELECT COUNT(*) FROM scanhomework")
    fun getTotalItems(): Int

    /**
     * Setting dateTime here also moves the row within the newest-first query above; an id that
     * matches no row changes nothing.
     */
    @Query("UPDATE scanhomework SET chatHistory = :chatHistory, dateTime = :dateTime WHERE id = :id")
    fun updateModelByID(id: Int, dateTime: Long, chatHistory: MutableList<Message?>?)


}
