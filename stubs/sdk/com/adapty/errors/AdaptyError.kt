// Stand-in for the Adapty billing SDK's error (see com/adapty/Adapty.kt).
package com.adapty.errors

class AdaptyError(override val message: String) : Exception(message)
