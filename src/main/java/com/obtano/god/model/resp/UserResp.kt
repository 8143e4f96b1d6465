/*
 * Response wrapping a single User entity; equality follows that User's equals.
 */
package com.obtano.god.model.resp

import com.obtano.god.data.entities.User

data class UserResp(
    val user: User
)
