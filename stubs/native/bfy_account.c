/* Stand-in for the maker's native library "bfy_account": empty, it only lets AccountInfo load.
   It holds none of AccountInfo's native methods. */
int bfy_account_stub(void) { return 0; }
