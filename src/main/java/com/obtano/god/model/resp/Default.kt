/*
 * Declares an empty class that holds no data and defines no members.
 */
package com.obtano.god.model.resp

class Default {
}
