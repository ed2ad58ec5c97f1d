package com.mimevan.grounded.Managers

//  This is a secure way to add type type-safety and add
//  handle errors and exceptions
//  in the functions that are generic enough to be used for different data types.

@Suppress("unused")
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Result<Nothing> fits any Result<T> because T is declared out.
     */
    data class Failure(val error: Throwable) : Result<Nothing>()
}
