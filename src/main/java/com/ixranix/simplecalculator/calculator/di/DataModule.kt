/*
 * Binds each data-layer interface to its implementation, so Hilt supplies MainRepositoryImpl,
 * MainLocalDataSourceImpl or MainRemoteDataSourceImpl wherever MainRepository, MainLocalDataSource
 * or MainRemoteDataSource is requested.
 */
package com.ixranix.simplecalculator.calculator.di

import com.ixranix.simplecalculator.calculator.data.datasource.MainLocalDataSource
import com.ixranix.simplecalculator.calculator.data.datasource.MainRemoteDataSource
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainLocalDataSourceImpl
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainRemoteDataSourceImpl
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.data.repository.impl.MainRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DataModule {

    @Binds
    abstract fun bindMainRepo(
        mainRepoImpl: MainRepositoryImpl
    ): MainRepository

    @Binds
    abstract fun bindMainLocalDataSource(
        mainLocalDataSource: MainLocalDataSourceImpl
    ): MainLocalDataSource

    @Binds
    abstract fun bindMainRemoteDataSource(
        mainRemoteDataSource: MainRemoteDataSourceImpl
    ): MainRemoteDataSource
}
