/*
 * Hilt module that builds AppDatabase from the application context and provides its MainDao, so
 * anything injecting MainDao gets it from this database.
 */
package com.ixranix.simplecalculator.calculator.di

import android.content.Context
import com.ixranix.simplecalculator.calculator.data.dao.MainDao
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object DBModules {

    @Provides
    fun provideDemoDatabase(
        @ApplicationContext app: Context
    ): AppDatabase = AppDatabase.invoke(app)

    @Provides
    fun provideNoteDao(
        db: AppDatabase
    ): MainDao = db.trackingDao()
}
