/*
 * A Room database holds one table, built from HistoryModel, at schema version 1 with no exported
 * schema file; MessageTypeConvertor is registered to turn column values such as message lists into
 * storable form and back.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converter.MessageTypeConvertor

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.dao.HistoryDao
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.database.model.HistoryModel

@Database(entities = [HistoryModel::class], version = 1, exportSchema = false)
@TypeConverters(MessageTypeConvertor::class)
abstract class HistoryDB : RoomDatabase() {
    /**
     * Room generates the body of this accessor, which returns the DAO for the history table.
     */
    abstract fun getHistoryDao(): HistoryDao
}
