/*
 * Holds one offer record as an immutable, parcelable value with seventeen constructor properties.
 * A companion object picks a call-to-action string resource from the offer's category and exposes
 * fixed instances. Because this is a data class, equality, hashing, toString and copy all cover
 * every one of the seventeen properties. Parcelize generates the Parcel writing and reading for
 * the same properties, so an instance can be put into a Bundle or Intent. getCtaTextResource is an
 * extension on a nullable receiver declared inside the companion, so callers outside the class
 * need it in scope, for example by importing it through CpaOffer.Companion, before calling it on
 * an offer. PREVIEW and previewList are built once, when the companion is first initialized.
 */
package com.ralvolia.feature.cpa.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.ralvolia.feature.cpa.R
import kotlinx.parcelize.Parcelize

/**
 * Keep stops the code shrinker from removing or renaming this class and its members. Code that
 * looks the properties up by name, including the snake_case rating_average, still finds them as
 * written here after shrinking.
 */
@Keep
@Parcelize
data class CpaOffer(
    val appCategory: String,
    val appDescription: String,
    val appId: String,
    val appName: String,
    val categories: List<Int>,
    val icon: String,
    val id: Long,
    val aff: String,
    val link: String,
    val order: Int,
    val pixel: String,
    val publishDate: String,
    val rating_average: Float,
    val rpm: Int,
    val sorter: Int,
    val subCategory: String,
    val target: String
) : Parcelable {
    companion object {
        /**
         * Returns a string resource id for the call-to-action text: the game string only when
         * appCategory is exactly "Game", and the app string in every other case. The check is
         * case-sensitive, so PREVIEW, whose category is "game", gets the app string. StringRes
         * lets lint confirm that the result is used where a string resource id is expected.
         */
        @StringRes
        fun CpaOffer?.getCtaTextResource(): Int{
            // The safe call turns a null offer into a null category instead of throwing. That null
            // then fails the comparison below and falls through to the app string.
            val appCategory = this?.appCategory
            // In Kotlin, == on strings compares content. Null, an empty string and any other
            // spelling such as "GAME" or "Games" all fail this test.
            return if(appCategory == "Game"){
                // This is the branch every entry of previewList takes, since each one has
                // appCategory "Game".
                R.string.feature_cpa_cta_game
            }else{
                // This is the default for a null offer, an empty or differently cased category,
                // and any category other than "Game".
                R.string.feature_cpa_cta_app
            }
        }


        /**
         * A single fixed instance with target "app", categories 1, 2 and 3, and rating 4.5. It
         * lives in the companion, so it is created once and shared by every reader. copy() gives a
         * modified version without changing this one.
         */
        val PREVIEW = CpaOffer(
            appCategory = "game",
            appDescription = "Can you crush the enemy?",
            appId = "king.candycrushsaga",
            appName = "Candy Crush Saga",
            categories = listOf(1, 2, 3),
            icon = "https://lh3.googleusercontent.com/",
            id = 1,
            aff = "aff",
            link = "https://play.google.com/store/apps/details?id=king.candycrushsaga&hl=en&gl=US",
            order = 1,
            pixel = "https://pixel.com/",
            publishDate = "2021-08-01T00:00:00Z",
            rating_average = 4.5f,
            rpm = 1,
            sorter = 1,
            subCategory = "puzzle",
            target = "app"
        )

        /**
         * Five offers that match in every property except order, which rises 10, 20, 30, 40, 50.
         * They all share id 2598091, so equals and hashCode tell them apart only through order,
         * and code keyed by id would treat them as one offer. Each has target "web", appCategory
         * "Game", subCategory "Casino" and rating 4.8. listOf returns a read-only List, so Kotlin
         * callers cannot add or remove entries.
         */
        val previewList = listOf(
            CpaOffer(
                appCategory= "Game",
                appDescription= "Hey slot lovers! Get ready to experience the thrill of a real casino right on your device with our free slots games!",
                appId= "com.example.reels.casino",
                appName= "Lucky Reels Casino",
                categories= listOf(50),
                icon= "https://cdn.example/thumbnail_com_example_reels_casino_3830e4804e.png",
                id= 2598091,
                aff = "Dummy",
                link= "https://cpa.offers.example/c?url=aHR0cHM6Ly90cmszMDEuY29tP2NpZD0yNTk4MDkxJnBpZD01NDAmcnQ9Mg==&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh" ,
                order= 10,
                pixel= "https://cpa.offers.example/i?url=aHR0cHM6Ly9jcGEuZWV0YXBwcy5jb20vcGl4ZWw=&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh",
                publishDate= "2024-01-02",
                rating_average = 4.8f,
                rpm= 0,
                sorter= 0,
                subCategory= "Casino",
                target = "web",
                ), CpaOffer(
                appCategory= "Game",
                appDescription= "Hey slot lovers! Get ready to experience the thrill of a real casino right on your device with our free slots games!",
                appId= "com.example.reels.casino",
                appName= "Lucky Reels Casino",
                categories= listOf(50),
                icon= "https://cdn.example/thumbnail_com_example_reels_casino_3830e4804e.png",
                id= 2598091,
                aff = "Dummy",
                link= "https://cpa.offers.example/c?url=aHR0cHM6Ly90cmszMDEuY29tP2NpZD0yNTk4MDkxJnBpZD01NDAmcnQ9Mg==&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh" ,
                order= 20,
                pixel= "https://cpa.offers.example/i?url=aHR0cHM6Ly9jcGEuZWV0YXBwcy5jb20vcGl4ZWw=&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh",
                publishDate= "2024-01-02",
                rating_average = 4.8f,
                rpm= 0,
                sorter= 0,
                subCategory= "Casino",
                target = "web",
                ), CpaOffer(
                appCategory= "Game",
                appDescription= "Hey slot lovers! Get ready to experience the thrill of a real casino right on your device with our free slots games!",
                appId= "com.example.reels.casino",
                appName= "Lucky Reels Casino",
                categories= listOf(50),
                icon= "https://cdn.example/thumbnail_com_example_reels_casino_3830e4804e.png",
                id= 2598091,
                aff = "Dummy",
                link= "https://cpa.offers.example/c?url=aHR0cHM6Ly90cmszMDEuY29tP2NpZD0yNTk4MDkxJnBpZD01NDAmcnQ9Mg==&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh" ,
                order= 30,
                pixel= "https://cpa.offers.example/i?url=aHR0cHM6Ly9jcGEuZWV0YXBwcy5jb20vcGl4ZWw=&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh",
                publishDate= "2024-01-02",
                rating_average = 4.8f,
                rpm= 0,
                sorter= 0,
                subCategory= "Casino",
                target = "web",
                ), CpaOffer(
                appCategory= "Game",
                appDescription= "Hey slot lovers! Get ready to experience the thrill of a real casino right on your device with our free slots games!",
                appId= "com.example.reels.casino",
                appName= "Lucky Reels Casino",
                categories= listOf(50),
                icon= "https://cdn.example/thumbnail_com_example_reels_casino_3830e4804e.png",
                id= 2598091,
                aff = "Dummy",
                link= "https://cpa.offers.example/c?url=aHR0cHM6Ly90cmszMDEuY29tP2NpZD0yNTk4MDkxJnBpZD01NDAmcnQ9Mg==&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh" ,
                order= 40,
                pixel= "https://cpa.offers.example/i?url=aHR0cHM6Ly9jcGEuZWV0YXBwcy5jb20vcGl4ZWw=&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh",
                publishDate= "2024-01-02",
                rating_average = 4.8f,
                rpm= 0,
                sorter= 0,
                subCategory= "Casino",
                target = "web",
                ), CpaOffer(
                appCategory= "Game",
                appDescription= "Hey slot lovers! Get ready to experience the thrill of a real casino right on your device with our free slots games!",
                appId= "com.example.reels.casino",
                appName= "Lucky Reels Casino",
                categories= listOf(50),
                icon= "https://cdn.example/thumbnail_com_example_reels_casino_3830e4804e.png",
                id= 2598091,
                aff = "Dummy",
                link= "https://cpa.offers.example/c?url=aHR0cHM6Ly90cmszMDEuY29tP2NpZD0yNTk4MDkxJnBpZD01NDAmcnQ9Mg==&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh" ,
                order= 50,
                pixel= "https://cpa.offers.example/i?url=aHR0cHM6Ly9jcGEuZWV0YXBwcy5jb20vcGl4ZWw=&aff=TXlBcHBzRnJlZQ==&id=MjU5ODA5MQ==&pos=1&scr=YXBwZHJhd2Vy&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=M2MzODFmY2ItZjIxYi00M2IwLWI1OTYtMWQyNmVjYTRjZDRh&versionCode=10015&uc=20240102&rid=1Fqx6ubN9sdCJUgxrSgeSh&type=Y3Bh",
                publishDate= "2024-01-02",
                rating_average = 4.8f,
                rpm= 0,
                sorter= 0,
                subCategory= "Casino",
                target = "web",
                )
        )
    }


}
