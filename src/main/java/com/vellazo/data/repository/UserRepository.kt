package com.vellazo.data.repository

import com.vellazo.LucraUser
import com.vellazo.VerificationProcedure
import com.vellazo.common.Async
import com.vellazo.common.Fail
import com.vellazo.common.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Fetches the signed-in user from the backend at [baseUrl]. A body of JSON null means there is no
 * current user.
 */
class UserRepository(private val baseUrl: String) {

    /**
     * Each collection makes one request and emits Success with the user, or Fail.
     */
    fun getCurrentUserFlow(): Flow<Async<LucraUser?>> = flow {
        val result: Async<LucraUser?> = try {
            Success(fetchFromBackend(baseUrl, "user") { (JSONTokener(it).nextValue() as? JSONObject)?.toUser() })
        } catch (e: Exception) {
            Fail(e)
        }
        emit(result)
    }

    private fun JSONObject.toUser(): LucraUser {
        val verifications = optJSONArray("completedVerifications")
        return LucraUser(
            id = getString("id"),
            username = getString("username"),
            avatarUrl = stringOrNull("avatarUrl"),
            privateInfo = optJSONObject("privateInfo")?.let { LucraUser.PrivateInfo(it.stringOrNull("accountBalance")) },
            completedVerifications = List(verifications?.length() ?: 0) {
                VerificationProcedure.valueOf(verifications!!.getString(it))
            }.toSet(),
        )
    }
}
