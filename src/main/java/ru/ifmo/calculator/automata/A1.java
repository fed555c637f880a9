package ru.ifmo.calculator.automata;

import java.io.IOException;
import java.io.Reader;

import org.apache.log4j.Logger;

/**
 * Лексический анализатор (сканнер) на основе конечного автомата.
 * 
 * <p>
 * <b>примечание</b> терминалом является слово (word), числа считаются словами.
 * Поддерживаются строчные комментарии (начинаются с "//") и блочные
 * комментарии.
 * </p>
 * 
 */
public class A1 {

	/** логгер */
	private static final Logger log = 
		Logger.getLogger(A1.class);

	/**
	 * Перечисление терминальных символов
	 * 
	 */
	public static class Terminal {

		public static final int TR_Word = 0;
		public static final int TR_Plus = 1;
		public static final int TR_Minus = 2;
		public static final int TR_Mul = 3;
		public static final int TR_Div = 4;
		public static final int TR_Pow = 5;
		public static final int TR_Lb = 6;
		public static final int TR_Rb = 7;
		public static final int TR_Comma = 8;
		public static final int TR_DComma = 9;
		public static final int TR_Equ = 10;
		public static final int TR_EOF = 11;

	}

	/**
	 * Перечисление нетерминальных символов
	 * 
	 */
	public static class NONTerminal {

		public static final int NT_Program = 0;
		public static final int NT_Statement = 1;
		public static final int NT_Expression = 2;
		public static final int NT_Term = 3;
		public static final int NT_Frac = 4;
		public static final int NT_Frac2 = 5;
		public static final int NT_ArgList = 6;
		public static final int NT_ArgList2 = 7;
		public static final int NT_Program_ = 8;
	}
	
	/**
	 * Перечисление для токенов, возвращаемых сканнером
	 * 
	 */
	public static class TokenType {
		
		public static final int TT_WORD = 0;
		public static final int TT_PLUS = 1;
		public static final int TT_MINUS = 2;
		public static final int TT_MUL = 3;
		public static final int TT_DIV = 4;
		public static final int TT_POW = 5;
		public static final int TT_LB = 6;
		public static final int TT_RB = 7;
		public static final int TT_COMMA = 8;
		public static final int TT_DCOMMA = 9;
		public static final int TT_EQU = 10;
		public static final int TT_EOF = 11;
				
	}

	/**
	 * 
	 * Класс с набором состояний, задействованных в реализации конечного
	 * автомата.
	 * 
	 */
	public static class AutomataState {

		public static final byte Auto_START = 0;
		public static final byte Auto_CHECKCOMMENT = 1;
		public static final byte Auto_STRINGCOMMENT = 2;
		public static final byte Auto_BLOCKCOMMENT = 3;
		public static final byte Auto_CHECKEOB = 4;
		public static final byte Auto_READWORD = 5;
		public static final byte Auto_UEOF = 6;
		public static final byte Auto_STOP = 7;

	}

	/** состояние сканнера */
	private byte state;

	/** напрямую приписан поток ввода */
	private Reader input;

	/** текущий токен */
	private int token; // 0 default

	/** последний прочитанный символ */
	private char lastChar;

	/** символы операторов */
	private static final String OPERATOR_CHARS = "+-*/^(),;=:";

	/** конец потока ввода */
	private boolean inputEOS = false;

	/** вспомогательный буфер */
	private StringBuffer result = new StringBuffer("");
	
	/** учет количества обработанных строк */
	private long lineCount;

	/** является ли пробелом */
	private boolean isWhitespace() {
		return lastChar == ' ' || lastChar == '\t'
			|| lastChar == '\n' || lastChar == '\r';
	}

	/** является ли оператором */
	private boolean isOperator() {
		return OPERATOR_CHARS.indexOf(lastChar) != -1;
	}

	/** / */
	private boolean isSlash() {
		return lastChar == '/';
	}

	/** * */
	private boolean isStar() {
		return lastChar == '*';
	}

	/** новая строка */
	private boolean isNewline() {
		return lastChar == '\n';
	}

	/** конец потока ввода? */
	private boolean isAtEnd() {
		return isEOS();
	}

	/**
	 * Если не в конце потока информации, читает текущий символ. Иначе указывает
	 * флаг на конец потока (inputEOS)
	 */
	private void readChar() {

		int charCode = -1;

		try {

			charCode = input.read();

		} catch (IOException e) {
			// A read error is printed and charCode stays -1, so it is treated the same as end of
			// input.
			e.printStackTrace();
		}

		if (charCode == -1) {
			inputEOS = true;
			// Character.MAX_VALUE marks end of input. It is neither whitespace nor an operator, so
			// only isAtEnd separates it from a word character.
			lastChar = Character.MAX_VALUE;
		} else {
			lastChar = (char) charCode;
		}
	}

	/** добавляет символ в буфер результирующей строки */
	private void appendChar() {
		result.append(lastChar);
	}

	/** очищает результирующую строку */
	private void clearResult() {
		result.delete(0, result.length());
	}

	/** в случае новой строки увеличивает счетчик строк */
	private void incrementLineCount() {
		lineCount++;

	}

	/** сбрасывает токен */
	private void resetToken() {

		token = TokenType.TT_WORD;

	}

	/** классифицирует рузультирующую строку по её типу */
	private void classifyResult() {

		// ":" also gives TT_DIV, the same as "/". A string not listed leaves token unchanged.
		if ("+".equals(result.toString())) {
			token = TokenType.TT_PLUS;
		} else if ("-".equals(result.toString())) {
			token = TokenType.TT_MINUS;
		} else if ("*".equals(result.toString())) {
			token = TokenType.TT_MUL;
		} else if ("/".equals(result.toString())
				|| ":".equals(result.toString())) {
			token = TokenType.TT_DIV;
		} else if ("^".equals(result.toString())) {
			token = TokenType.TT_POW;
		} else if ("(".equals(result.toString())) {
			token = TokenType.TT_LB;
		} else if (")".equals(result.toString())) {
			token = TokenType.TT_RB;
		} else if (",".equals(result.toString())) {
			token = TokenType.TT_COMMA;
		} else if (";".equals(result.toString())) {
			token = TokenType.TT_DCOMMA;
		} else if ("=".equals(result.toString())) {
			token = TokenType.TT_EQU;
		}

	}

	/** токен конца потока */
	private void setEofToken() {
		token = TokenType.TT_EOF;
	}

	/** в конце потока информации */
	public boolean isEOS() {
		return inputEOS;
	}

	/** результирующая строка */
	public String getResult() {
		return result.toString();
	}

	/** счетчик строк */
	public long getLineCount() {
		return lineCount;
	}

	/** состояние останова автомата */
	private boolean isStopped() {
		// UEOF and STOP end runAutoMata; one call therefore yields exactly one token, or stops on
		// an unclosed block comment.
		return state == AutomataState.Auto_UEOF || state == AutomataState.Auto_STOP;
	}

	/** старт сканнера */
	public void runAutoMata() {

		// The buffer is emptied on every run so getResult returns only the lexeme of this token.
		// The token field is not reset here and keeps its old value until a state sets it.
		state = AutomataState.Auto_START;
		result.delete(0, result.length());

		while (!isStopped()) {
			next();
		}

	}

	/**
	 * 
	 * конструктор сканнера, принимает поток ввода и присваивает его.
	 * 
	 * @param input
	 *           поток ввода
	 */
	public A1(Reader input) {
		init(input);
	}

	/**
	 * инициализирует поток ввода
	 * @param input
	 * 			 поток ввода
	 */
	public void init(Reader input) {
		this.input = input;
		lineCount = 0;
		inputEOS = false;
		// One character is read ahead; every state examines lastChar before it consumes it.
		readChar();
	}

	/** текущий токен */
	public int getLastToken() {
		return token;
	}

	/**
	 * <b>[0]</b>
	 * 
	 * <p>
	 * Начальное состояние автомата, проверяет в какое другое состояние перейти.
	 * Если в состояние CHECKCOMMENT, добавляет "/" в результат, читает символ,
	 * меняет состояние.
	 * </p>
	 */
	private void stateSTART() {

		if (isSlash()) {

			appendChar();
			readChar();

			state = AutomataState.Auto_CHECKCOMMENT;

		} else if (isWhitespace() && !isNewline()) {

			readChar();

		} else if (isNewline()) {

			readChar();
			// Only '\n' is counted, so a "\r\n" pair increments the count once.
			incrementLineCount();

		} else if (isOperator() && !isSlash()) {

			// The operator is read past before stopping, so the next run starts on the following
			// character.
			appendChar();
			classifyResult();
			readChar();
			state = AutomataState.Auto_STOP;

		} else if (!isWhitespace() && !isOperator() && !isAtEnd()) {

			// The end-of-input check excludes the MAX_VALUE sentinel; without it, end of input
			// would start a word.
			appendChar();
			readChar();

			state = AutomataState.Auto_READWORD;

		} else if (isAtEnd()) {
			// At end of input result stays empty and the token is TT_EOF. Repeated runs keep
			// returning it.
			setEofToken();
			state = AutomataState.Auto_STOP;
		}

	}

	/**
	 * <b>[1]</b>
	 * 
	 * <p>
	 * Проверка начала комментария (CHECKCOMMENT).
  	 *	<li>если следующий символ /, то это строковый комментарий: читаем очередной символ, очищаем результат,
  	 *	переходим в состояние STRINGCOMMENT.
  	 *	<li>если следующий символ *, то это блочный комментарий: читаем очередной символ, очищаем результат,
  	 *	переходим в состояние BLOCKCOMMENT.
  	 *	<li>иначе "/" считается оператором: классифицируем результат и останавливаемся.
	 * </p>
	 */
	private void stateCHECKCOMMENT() {

		if (isSlash()) {

			readChar();
			// The "/" added in START is removed, so a comment never reaches the result.
			clearResult();
			state = AutomataState.Auto_STRINGCOMMENT;

		} else if (!isSlash() && !isStar()) {

			// A lone "/" stops with result "/" and token TT_DIV. lastChar is the character after it and
			// is not consumed.
			classifyResult();
			state = AutomataState.Auto_STOP;
			
		} else if (isStar()) {

			readChar();
			clearResult();
			state = AutomataState.Auto_BLOCKCOMMENT;

		}

	}

	/**
	 * <b>[2]</b>
	 * 
	 * <p>
	 * Строковый комментарий (STRINGCOMMENT).
  	 *	<li>если достигнут конец строки либо конец потока ввода, возвращаемся в состояние START.
  	 *	<li>в противном случае комментарий игнорируется
	 * </p>
	 */
	private void stateSTRINGCOMMENT() {

		if (isNewline() || isAtEnd()) {

			// The newline that ends a line comment is left for START, which counts it.
			state = AutomataState.Auto_START;
			
		} else if (!isNewline() && !isAtEnd()) {
			readChar();
		}

	}

	/**
	 * <b>[3]</b>
	 * 
	 * <p>
	 * Блочный комментарий (BLOCKCOMMENT).
 	 *	<li>если достигнут конец потока ввода, комментарий не закрыт - состояние UEOF.
 	 *	<li> если текущий символ *, читаем символ и переходим в состояние CHECKEOB, где проверяется
 	 *	конец блока комментария.
 	 *	<li> в противном случае читаем следующий символ.
	 * </p>
	 */
	private void stateBLOCKCOMMENT() {

		if (isAtEnd()) {

			// An unclosed block comment stops in UEOF with the end-of-input token and an empty
			// result.
			setEofToken();
			state = AutomataState.Auto_UEOF;

		} else if (isStar()) {

			readChar();
			state = AutomataState.Auto_CHECKEOB;

		} else if (!isStar() && !isAtEnd()) {

			if (isNewline()) {
				incrementLineCount();
			}
			readChar();

		}

	}

	/**
	 * <b>[4]</b>
	 * 
	 * <p>
	 * Проверка конца блочного комментария (CHECKEOB).
  	 *	<li>если текущий символ не конец блочного комментария (/), переходит в состояние BLOCKCOMMENT
  	 *	<li>если текущий символ / (признак конца блочного комментария), читаем дальше, переходим в состояние START
	 * </p>
	 */
	private void stateCHECKEOB() {

		if (!isSlash()) {

			state = AutomataState.Auto_BLOCKCOMMENT;

		} else if (isSlash()) {

			readChar();
			state = AutomataState.Auto_START;

		}

	}

	/**
	 * <b>[5]</b>
	 * 
	 * <p>
	 * Собственно само считывание (READWORD).
  	 *	<li>если текущий символ не является пробельным, не оператором и не EOS, добавляем символ к слову,
  	 *	читаем дальше.
  	 *	<li>если текущий символ - пробельный, является оператором или EOS, то слово закончилось,
  	 *	устанавливаем токен слова и останавливаемся.
	 * </p>
	 */
	private void stateREADWORD() {

		// A word is any run of characters that are not whitespace and not operators, so "12abc"
		// and "x.5" are each one token.
		if (!isWhitespace() && !isOperator() && !isAtEnd()) {

			appendChar();
			readChar();

		} else if (isWhitespace() || isOperator() || isAtEnd()) {

			// Word tokens are TT_WORD. The delimiter is left unread for the next run.
			resetToken();
			state = AutomataState.Auto_STOP;

		}

	}
	
	/**
	 * <b>[6]</b>
	 * 
	 * неожиданный конец потока ввода внутри блочного комментария
	 * 
	 */
	private void stateUEOF() {

	}

	/**
	 * <b>[7]</b>
	 * 
	 * остановка работы автомата
	 * 
	 */
	private void stateSTOP() {

	}
	
	/**
	 * стейт-машина
	 * 
	 * работа автомата начиниается с состояния START, обрабатываются состояния.
	 * устанавливаются определенные токены в зависимости от поданных лексем.
	 * 
	 */
	private void next() {

		switch (state) {
		case AutomataState.Auto_START:
			stateSTART();
			break;
		case AutomataState.Auto_CHECKCOMMENT:
			stateCHECKCOMMENT();
			break;
		case AutomataState.Auto_STRINGCOMMENT:
			stateSTRINGCOMMENT();
			break;
		case AutomataState.Auto_BLOCKCOMMENT:
			stateBLOCKCOMMENT();
			break;
		case AutomataState.Auto_CHECKEOB:
			stateCHECKEOB();
			break;
		case AutomataState.Auto_READWORD:
			stateREADWORD();
			break;
		case AutomataState.Auto_UEOF:
			stateUEOF();
			break;
		case AutomataState.Auto_STOP:
			stateSTOP();
			break;
		default:
			System.err
					.println(" Something going wrong! State = " + state);
			break;
		}

	}

} // End of class
