// Stand-in for FragNav 3.0.0's com.ncapdevi.fragnav.FragNavTransactionOptions: the type of the
// transaction options FragNavController takes (none are set here).
package com.ncapdevi.fragnav

class FragNavTransactionOptions
