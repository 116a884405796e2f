// Stand-in for Firebase (com.google.firebase.ktx), not served here: the entry object that the
// analytics extension hangs on.
package com.google.firebase.ktx

object Firebase
