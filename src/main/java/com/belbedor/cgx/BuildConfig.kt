/*
 * Compile-time constants: the Sentry DSN and the backend base URL.
 */
package com.belbedor.cgx

object BuildConfig { const val SENTRY_DSN = ""; const val BASE_URL = "https://v.app.example/" }
