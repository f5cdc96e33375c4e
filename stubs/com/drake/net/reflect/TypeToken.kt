// Stand-in for Net (com.drake.net): a subclass keeps its generic argument readable at runtime, as Gson's does.
package com.drake.net.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
