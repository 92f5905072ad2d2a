/*
 * Gson type token that carries the type File at runtime.
 */
package app.vm.coroutine

import com.google.gson.reflect.TypeToken

import java.io.File

class FileTypeToken : TypeToken<File>() {}
