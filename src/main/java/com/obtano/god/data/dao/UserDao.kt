package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obtano.god.data.entities.User

@Dao
interface UserDao {

    /** The stored user (none when signed out); callers read the first. */
    @get:Query("SELECT * FROM users")
    val getUser: List<User>

    @Query("SELECT COUNT(*) > 0 FROM users")
    fun has(): Boolean?

    /** Stores [user] as the only signed-in user. */
    @Transaction
    fun saveUser(user: User) {
        deleteUser()
        insert(user)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    @Query("DELETE FROM users")
    fun deleteUser()
}
