/*
 * Hilt module in the singleton component that supplies the app's networking and storage objects.
 * Network setup is a chain: the body-level logging interceptor goes into the OkHttpClient, the
 * client goes into Retrofit, and Retrofit builds the JawlineApi. The Application builds the Room
 * database, and the DAO is taken from it. It also supplies a shared coroutine scope. Everything
 * except the DAO is created once per app process.
 */
package com.galriza.jawlineexcercise.di

import android.app.Application

import androidx.room.Room

import com.galriza.jawlineexcercise.retrofit.JawlineApi
import com.galriza.jawlineexcercise.retrofit.TlsJawlineSocketFactory
import com.galriza.jawlineexcercise.room.JawlineDao
import com.galriza.jawlineexcercise.room.JawlineDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object JawlineModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor() : HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor) : OkHttpClient {
        // Fallback returned only if building the configured client throws; it has no logging
        // interceptor, custom timeouts or custom socket factory.
        var okHttpClient =  OkHttpClient()
         try {
             val sslSocketFactory = TlsJawlineSocketFactory()

             // Connect, read and write each time out after one minute; the socket factory and its
             // own trustManager are passed together so both come from one TlsJawlineSocketFactory.
             okHttpClient =  OkHttpClient.Builder()
                 .addInterceptor(loggingInterceptor)
                 .connectTimeout(1, java.util.concurrent.TimeUnit.MINUTES)
                 .readTimeout(1, java.util.concurrent.TimeUnit.MINUTES)
                 .writeTimeout(1, java.util.concurrent.TimeUnit.MINUTES)
                 .sslSocketFactory(sslSocketFactory, sslSocketFactory.trustManager)
                 .build()
             return okHttpClient
        } catch (e : java.net.SocketException){
             e.printStackTrace()
        }catch (e : java.security.KeyManagementException){
             e.printStackTrace()
        }catch (e : java.security.NoSuchAlgorithmException){
             e.printStackTrace()
        }catch (e : java.security.KeyStoreException){
             e.printStackTrace()
        }catch (e : Exception){
             e.printStackTrace()
        }
        return okHttpClient
    }

    /**
     * The system property jawline.api.url points the app at another server (such as the local
     * replacement for runs and tests); without it the default service is used.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient) : Retrofit {
        // The property is read once, when Retrofit is first injected; since this is a singleton,
        // setting it later does not change the base URL.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("jawline.api.url", "https://api.service.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideJawlineApi(retrofit: Retrofit) : JawlineApi {
        return retrofit.create(JawlineApi::class.java)
    }

    @Provides
    @Singleton
    fun provideJawlineDatabase(application: Application) : JawlineDatabase {
        // When the schema version changes with no migration, Room drops and recreates the tables,
        // so stored data is lost.
        return Room.databaseBuilder(
            application,
            JawlineDatabase::class.java,
            "jawline_database"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Not scoped, so each injection calls jawlineDao() again, though all calls go to the one
     * shared database.
     */
    @Provides
    fun provideJawlineDao(jawlineDatabase: JawlineDatabase) : JawlineDao {
        return jawlineDatabase.jawlineDao()
    }

    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failing child coroutine from cancelling the scope or its
        // siblings; no dispatcher is set, so launches use Dispatchers.Default.
        return CoroutineScope(SupervisorJob())
    }
}
