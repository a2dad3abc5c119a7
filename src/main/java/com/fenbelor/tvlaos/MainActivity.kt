/*
 * Sets up the main screen by inflating the layout. It then connects the bottom navigation bar and
 * the action bar to one navigation controller, so both follow the current destination.
 */
package com.fenbelor.tvlaos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home, R.id.navigation_lastest,R.id.navigation_favorite
            )
        ).setDrawerLayout(null)
            .setFallbackOnNavigateUpListener {
            // The controller calls this only when it cannot navigate up itself, and returning
            // false reports the up action as not handled.
            false
        }.build()

        // The action bar shows no up arrow on the three top-level destinations in the set above.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
    }
}
