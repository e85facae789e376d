// Stand-in for Firebase (auth and remote config are not served by Maven): the entry point the
// app's `Firebase.auth` and `Firebase.remoteConfig` hang on.
package com.google.firebase.ktx

object Firebase
