/*
 * Prepares the network layer when the application starts, by passing the Application to
 * Api.initialize.
 */
package com.evvemex.meaquabasework

import android.app.Application
import com.evvemex.meaquabasework.core.net.Api

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Api.initialize(this)
    }
}
