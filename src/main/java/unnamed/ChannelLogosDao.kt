package unnamed

import androidx.room.RoomDatabase

/** The channel logos DAO as the Koin module names it. */
interface ChannelDatabase

interface ChannelLogosDao : ChannelDatabase {
    companion object
}

/** ChannelLogosDao's generated implementation. */
class ChannelLogosDao_Impl(val database: RoomDatabase) : ChannelLogosDao
